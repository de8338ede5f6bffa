/*
 * Protocol buffers lite message with six string fields and one long, lcd_, filled through
 * ProfileBuilder. Each builder setter calls copyOnWrite, then a public static assign method, which
 * calls the instance setter on the builder's copy. The string setters throw NullPointerException
 * on null, so a null argument fails before its field changes. newBuilder asks the default instance
 * for a builder, which the runtime serves through the NEW_BUILDER case of dynamicMethod.
 * dynamicMethod also supplies the schema and a lazily created shared parser.
 */
package app.proto;

public final class Profile extends com.google.protobuf.GeneratedMessageLite<Profile, Profile.ProfileBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Field numbers run srd_ 1, lcd_ 2, san_ 3, sen_ 4, sig_ 5, sdd_ 6, sur_ 7; declaration order
     * differs, and only these numbers reach the wire.
     */
    public static final int SDD_FIELD_NUMBER = 6;
    private static final Profile DEFAULT_INSTANCE;
    public static final int LCD_FIELD_NUMBER = 2;
    public static final int SAN_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser<Profile> PARSER = null;
    public static final int SEN_FIELD_NUMBER = 4;
    public static final int SIG_FIELD_NUMBER = 5;
    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUR_FIELD_NUMBER = 7;
    private String sdd_ = "";
    private long lcd_;
    private String san_ = "";
    private String sen_ = "";
    private String sig_ = "";
    private String srd_ = "";
    private String sur_ = "";

    public static final class ProfileBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Profile, ProfileBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public ProfileBuilder() {
            super(Profile.getDefaultInstance());
        }

        public ProfileBuilder(BuilderTagB tag) {
            this();
        }

        /**
         * copyOnWrite comes first so the write lands on the builder's own copy, leaving the
         * default instance or a message already returned by build() unchanged. Each setter returns
         * this for chaining, e.g. newBuilder().setName("a").setLastChanged(5L).
         */
        public ProfileBuilder setLastChanged(long value) {
            copyOnWrite();
            Profile.assignLastChanged((Profile) this.instance, value);
            return this;
        }

        /**
         * A null value throws NullPointerException inside setName after copyOnWrite, so san_ keeps
         * its old value.
         */
        public ProfileBuilder setName(String value) {
            copyOnWrite();
            Profile.assignName((Profile) this.instance, value);
            return this;
        }

        /**
         * Reaches the private setDeviceId through the static assignDeviceId; the value lands in
         * sdd_, field 6.
         */
        public ProfileBuilder setDeviceId(String value) {
            copyOnWrite();
            Profile.assignDeviceId((Profile) this.instance, value);
            return this;
        }

        public ProfileBuilder setSender(String value) {
            copyOnWrite();
            Profile.assignSender((Profile) this.instance, value);
            return this;
        }

        public ProfileBuilder setSignature(String value) {
            copyOnWrite();
            Profile.assignSignature((Profile) this.instance, value);
            return this;
        }

        public ProfileBuilder setSourceId(String value) {
            copyOnWrite();
            Profile.assignSourceId((Profile) this.instance, value);
            return this;
        }

        public ProfileBuilder setUrl(String value) {
            copyOnWrite();
            Profile.assignUrl((Profile) this.instance, value);
            return this;
        }
    }

    static {
        Profile profile = new Profile();
        DEFAULT_INSTANCE = profile;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Profile.class, profile);
    }

    /**
     * No null check is possible for a primitive; any long, including 0 or a negative value, is
     * stored as given.
     */
    public final void setLastChanged(long lastChanged) {
        this.lcd_ = lastChanged;
    }

    /**
     * Static bridge used by the builder; it writes to whichever instance it receives, which from
     * the builder is the copied instance.
     */
    public static void assignLastChanged(Profile profile, long value) {
        profile.setLastChanged(value);
    }

    /**
     * Rejects null via throw null, which raises NullPointerException; an empty string is accepted
     * and stored.
     */
    public final void setName(String name) {
        if (name != null) {
            this.san_ = name;
            return;
        }
        throw null;
    }

    public static void assignName(Profile profile, String value) {
        profile.setName(value);
    }

    private void setDeviceId(String deviceId) {
        if (deviceId != null) {
            this.sdd_ = deviceId;
            return;
        }
        throw null;
    }

    public static void assignDeviceId(Profile profile, String value) {
        profile.setDeviceId(value);
    }

    public final void setSender(String sender) {
        if (sender != null) {
            this.sen_ = sender;
            return;
        }
        throw null;
    }

    public static void assignSender(Profile profile, String value) {
        profile.setSender(value);
    }

    private void setSignature(String signature) {
        if (signature != null) {
            this.sig_ = signature;
            return;
        }
        throw null;
    }

    public static void assignSignature(Profile profile, String value) {
        profile.setSignature(value);
    }

    private void setSourceId(String sourceId) {
        if (sourceId != null) {
            this.srd_ = sourceId;
            return;
        }
        throw null;
    }

    public static void assignSourceId(Profile profile, String value) {
        profile.setSourceId(value);
    }

    public final void setUrl(String url) {
        if (url != null) {
            this.sur_ = url;
            return;
        }
        throw null;
    }

    public static void assignUrl(Profile profile, String value) {
        profile.setUrl(value);
    }

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder routes to dynamicMethod's NEW_BUILDER case, which returns a ProfileBuilder
     * over the default instance, so the cast holds.
     */
    public static ProfileBuilder newBuilder() {
        return (ProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.google.protobuf.Parser<Profile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Profile();
            case NEW_BUILDER:
                return new ProfileBuilder((BuilderTagB) null);
            case BUILD_MESSAGE_INFO:
                // Names follow field numbers 1 to 7, so sdd_ sits sixth although it is declared
                // first.
                Object[] objects = {"srd_", "lcd_", "san_", "sen_", "sig_", "sdd_", "sur_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\2\3\u0208\4\u0208\5\u0208\6\u0208\7\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on Profile.class creates the shared parser only once.
                com.google.protobuf.Parser<Profile> parser = PARSER;
                if (parser == null) {
                    synchronized (Profile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, so no instance is treated as uninitialized.
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }
}
