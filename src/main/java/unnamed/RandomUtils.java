package unnamed;

import java.security.SecureRandom;

/**
 * Random strings, such as the developer payload that purchases must carry back.
 */
public class RandomUtils {
	private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String randomString(int length) {
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			builder.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
		}
		return builder.toString();
	}
}
