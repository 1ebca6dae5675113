/*
 * Produces random UUID strings with the hyphens removed, leaving 32 hex characters.
 */
package unnamed;

import java.util.UUID;

/**
 * uuid generation class
 */
public class IdGenerator {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
