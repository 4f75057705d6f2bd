/*
 * Keeps one static counter, shared across the process, that callers increment, read or overwrite
 * directly.
 */
package ps.center.adsdk.view.dialog;

public class AdShowCountHelper {

  public static int count = 0;

  public static void countAdd() {
    count++;
  }

  public static int getCount() {
    return count;
  }

  public static void setCountNumber(int number) {
    count = number;
  }
}
