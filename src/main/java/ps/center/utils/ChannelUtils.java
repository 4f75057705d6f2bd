package ps.center.utils;

/**
 * Marks store builds from the STORE_PACKET meta-data: only "1" or any case of "true" counts, while
 * the default "0" and every other value mean not a store packet.
 */
public class ChannelUtils {

    /**
     * Whether this build is an app-store packet: manifest meta-data STORE_PACKET "1" or "true"
     * (absent: not a store packet).
     */
    public static boolean isStorePacket() {
        String value = ManifestUtils.getMetaDataValue(Super.getContext(), "STORE_PACKET", "0");
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
