package com.hzy.tvmao.model.db.bean;

/**
 * A channel of a lineup as stored on the phone.
 */
public class ChannelInfo {

    public int channelId;
    public int num;
    public String name;
    public int isHd;
    public String resolution;
    public String countryId;
    public int lineupId;

    /**
     * Identifies one version of a channel: its id, resolution and whether it is HD.
     */
    public static class Key {
        public int channelId;
        public String resolution;
        public int isHd;

        @Override
        public boolean equals(Object o) {
            // Keys match when id, HD flag and resolution all match; a null resolution matches only
            // another null resolution.
            if (!(o instanceof Key)) return false;
            Key k = (Key) o;
            return channelId == k.channelId && isHd == k.isHd
                    && (resolution == null ? k.resolution == null : resolution.equals(k.resolution));
        }

        @Override
        public int hashCode() {
            // Kept in step with equals: a null resolution hashes as 0, so equal keys always share
            // a hash.
            return (channelId * 31 + isHd) * 31 + (resolution == null ? 0 : resolution.hashCode());
        }
    }
}
