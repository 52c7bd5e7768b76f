/* Stand-in for the stark framework's AESUtil (not served). The project's rule on hidden resources
 * applies: this is no cipher, it enciphers and deciphers nothing and returns null. */
package stark.common.basic.utils;

public class AESUtil {
  public static String encrypt(String content) {
    return null;
  }

  public static String decrypt(String content) {
    return null;
  }
}
