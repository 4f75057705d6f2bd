/*
 * Holds nested ability data read through getters and setters: ability, then used, then the comm
 * and func sections, each level null until set.
 */
package com.peltenor.project.ui.bean;

/**
 * 能力标志
 */
public class Ability {

    /**
     * Null until setAbility is called; getAbility returns it as-is.
     */
    private AbilityBean ability;

    public AbilityBean getAbility() {
        return ability;
    }

    public void setAbility(AbilityBean ability) {
        this.ability = ability;
    }

    /**
     * Wraps only the used section.
     */
    public static class AbilityBean {
        private UsedBean used;

        public UsedBean getUsed() {
            return used;
        }

        public void setUsed(UsedBean used) {
            this.used = used;
        }

        /**
         * Groups the comm and func sections; either may be null on its own.
         */
        public static class UsedBean {

            private CommBean comm;
            private FuncBean func;

            public CommBean getComm() {
                return comm;
            }

            public void setComm(CommBean comm) {
                this.comm = comm;
            }

            public FuncBean getFunc() {
                return func;
            }

            public void setFunc(FuncBean func) {
                this.func = func;
            }

            /**
             * is_active is held as a String, not a boolean, so any test of it is a text
             * comparison.
             */
            public static class CommBean {

                private String conf_name;
                private String is_active;

                public String getConf_name() {
                    return conf_name;
                }

                public void setConf_name(String conf_name) {
                    this.conf_name = conf_name;
                }

                public String getIs_active() {
                    return is_active;
                }

                public void setIs_active(String is_active) {
                    this.is_active = is_active;
                }
            }

            /**
             * Holds the single page_two string.
             */
            public static class FuncBean {

                private String page_two;

                public String getPage_two() {
                    return page_two;
                }

                public void setPage_two(String page_two) {
                    this.page_two = page_two;
                }
            }
        }
    }
}
