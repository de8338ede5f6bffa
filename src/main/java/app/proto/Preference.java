/*
 * Read-only protocol buffers lite message holding the string srd_ (field 1), the int ice_ (2), the
 * string smg_ (3) and the boolean brt_ (4). No setters exist, so values come only from parsing.
 * The static block registers the default instance. dynamicMethod answers the runtime's requests
 * for instances, builders, the schema and a lazily created shared parser.
 */
package app.proto;

public final class Preference extends com.google.protobuf.GeneratedMessageLite<Preference, Preference.PreferenceBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BRT_FIELD_NUMBER = 4;
    private static final Preference DEFAULT_INSTANCE;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser<Preference> PARSER = null;
    public static final int SRD_FIELD_NUMBER = 1;
    /**
     * Unset fields read as false, 0 and empty strings, never null.
     */
    private boolean brt_;
    private int ice_;
    private String smg_ = "";
    private String srd_ = "";

    public static final class PreferenceBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Preference, PreferenceBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public PreferenceBuilder() {
            super(Preference.getDefaultInstance());
        }

        /**
         * The tag is ignored; NEW_BUILDER in dynamicMethod passes null.
         */
        public PreferenceBuilder(PlaceholderE tag) {
            this();
        }
    }

    static {
        Preference preference = new Preference();
        DEFAULT_INSTANCE = preference;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Preference.class, preference);
    }

    public boolean isBroadcast() {
        return this.brt_;
    }

    public int getInterval() {
        return this.ice_;
    }

    public String getMessage() {
        return this.smg_;
    }

    public String getSourceId() {
        return this.srd_;
    }

    public static Preference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Preference> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Preference();
            case NEW_BUILDER:
                return new PreferenceBuilder((PlaceholderE) null);
            case BUILD_MESSAGE_INFO:
                // Names follow field numbers 1 to 4; unlike Envelope2, no presence bitmask
                // precedes them.
                Object[] objects = {"srd_", "ice_", "smg_", "brt_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\7", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Builds the shared parser once with double-checked locking on Preference.class;
                // the volatile field publishes it to other threads.
                com.google.protobuf.Parser<Preference> parser = PARSER;
                if (parser == null) {
                    synchronized (Preference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1: every instance counts as initialized.
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }
}
