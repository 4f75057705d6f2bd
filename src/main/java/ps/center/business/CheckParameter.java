/*
 * Walks a parsed bean by reflection, depth first, and collects a dotted path for every null it
 * meets; fullReException joins these into one text. Lists are walked by index, and java.* values
 * end the walk.
 */
package ps.center.business;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a config bean parsed from the server: every field of the bean and of its nested beans
 * must have come with the answer.
 */
public class CheckParameter {

    private static final CheckParameter instance = new CheckParameter();

    public static CheckParameter getInstance() {
        return instance;
    }

    /**
     * @return the paths of the missing fields, one a line, or null when nothing is missing
     */
    public String fullReException(Object bean) {
        List<String> missing = new ArrayList<>();
        // The root path is the bean's simple class name, so an AppConfig with a null config gives
        // "AppConfig.config 缺失"; a null bean gives one entry with an empty path.
        check(bean, bean == null ? "" : bean.getClass().getSimpleName(), missing);
        return missing.isEmpty() ? null : String.join("\n", missing);
    }

    private void check(Object value, String path, List<String> missing) {
        if (value == null) {
            missing.add(path + " 缺失");
            return;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // An empty list adds nothing; a null element is reported with its index, for example
            // path[2] 缺失.
            for (int i = 0; i < list.size(); i++) {
                check(list.get(i), path + "[" + i + "]", missing);
            }
            return;
        }
        Class<?> type = value.getClass();
        // String, numbers and other library types are leaves
        if (type.isPrimitive() || type.getName().startsWith("java.") || type.isEnum()) {
            return;
        }
        // Climbing the superclass chain also checks inherited fields. Static and synthetic fields
        // are skipped, so only instance data is checked.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    check(f.get(value), path + "." + f.getName(), missing);
                } catch (IllegalAccessException e) {
                    missing.add(path + "." + f.getName() + " 无法读取");
                }
            }
        }
    }
}
