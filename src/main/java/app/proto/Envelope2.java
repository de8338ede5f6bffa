/*
 * Defines a read-only protocol buffers lite message and its nested Header message. The outer
 * message holds srd_, the int ice_, smg_ and an optional Header in rt_. Neither class has setters,
 * so field values arrive only when the runtime parses bytes using the schema each dynamicMethod
 * returns for BUILD_MESSAGE_INFO. Each static initializer registers its class's default instance
 * at class load. dynamicMethod then serves new instances, builders, that schema and one shared
 * parser, and getHeader substitutes the Header default instance when no header was parsed.
 */
package app.proto;

public final class Envelope2 extends com.google.protobuf.GeneratedMessageLite<Envelope2, Envelope2.EnvelopeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final app.proto.Envelope2 DEFAULT_INSTANCE;
    /**
     * Wire field numbers; the name arrays in dynamicMethod list fields in this numeric order and
     * must stay consistent with these constants.
     */
    public static final int RT_FIELD_NUMBER = 4;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    /**
     * Created on the first GET_PARSER request; volatile so a thread that sees it non-null also
     * sees a fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<app.proto.Envelope2> PARSER = null;
    public static final int SRD_FIELD_NUMBER = 1;
    /**
     * Presence bits kept for the runtime; it is named first in the BUILD_MESSAGE_INFO array, and
     * no method in this class reads it.
     */
    private int bitField0_;
    private int ice_;
    private String smg_ = "";
    /**
     * Stays null until a header is parsed; read it through getHeader, which never returns null.
     */
    private app.proto.Envelope2.Header rt_;
    private String srd_ = "";

    /**
     * Starts from the shared default instance and declares no setters, so only inherited Builder
     * methods can change its copy.
     */
    public static final class EnvelopeBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<app.proto.Envelope2, EnvelopeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public EnvelopeBuilder() {
            super(app.proto.Envelope2.getDefaultInstance());
        }

        /**
         * The tag is ignored; dynamicMethod passes null here when the runtime asks for a new
         * builder.
         */
        public EnvelopeBuilder(BuilderTagA tag) {
            this();
        }
    }

    public static final class Header extends com.google.protobuf.GeneratedMessageLite<Header, Header.HeaderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private static final Header DEFAULT_INSTANCE;
        /**
         * Header wire numbers: sig_ 1, sve_ 2, bfe_ 3, sct_ 4, sik_ 5, matching the order of names
         * in its BUILD_MESSAGE_INFO array.
         */
        public static final int BFE_FIELD_NUMBER = 3;
        private static volatile com.google.protobuf.Parser<Header> PARSER = null;
        public static final int SCT_FIELD_NUMBER = 4;
        public static final int SIG_FIELD_NUMBER = 1;
        public static final int SIK_FIELD_NUMBER = 5;
        public static final int SVE_FIELD_NUMBER = 2;
        private boolean bfe_;
        private String sct_ = "";
        private String sig_ = "";
        private String sik_ = "";
        private String sve_ = "";

        public static final class HeaderBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Header, HeaderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
            public HeaderBuilder() {
                super(Header.getDefaultInstance());
            }

            public HeaderBuilder(BuilderTagA tag) {
                this();
            }
        }

        static {
            Header header = new Header();
            DEFAULT_INSTANCE = header;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Header.class, header);
        }

        /**
         * Returns false for an unset flag, including on the default instance that getHeader falls
         * back to.
         */
        public boolean isEnabled() {
            return this.bfe_;
        }

        public static Header getDefaultHeader() {
            return DEFAULT_INSTANCE;
        }

        public String getSecret() {
            return this.sct_;
        }

        public String getSignature() {
            return this.sig_;
        }

        public String getSigningKey() {
            return this.sik_;
        }

        public String getVersion() {
            return this.sve_;
        }

        public static Header getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Header> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Header();
                case NEW_BUILDER:
                    return new HeaderBuilder((BuilderTagA) null);
                case BUILD_MESSAGE_INFO:
                    // Names in field-number order 1 through 5; no presence bitmask precedes them.
                    Object[] objects = {"sig_", "sve_", "bfe_", "sct_", "sik_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\u0208\2\u0208\3\7\4\u0208\5\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read skips the lock once a parser
                    // exists, and the re-read inside the lock stops two threads from each creating
                    // one.
                    com.google.protobuf.Parser<Header> parser = PARSER;
                    if (parser == null) {
                        synchronized (Header.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, so every instance counts as initialized.
                    return Byte.valueOf((byte) 1);
                default:
                    // Any request kind not handled above raises NullPointerException.
                    throw null;
            }
        }
    }

    static {
        Envelope2 envelope = new Envelope2();
        DEFAULT_INSTANCE = envelope;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Envelope2.class, envelope);
    }

    public int getInterval() {
        return this.ice_;
    }

    /**
     * An unset rt_ yields the Header default instance, whose strings are empty and whose flag is
     * false.
     */
    public app.proto.Envelope2.Header getHeader() {
        app.proto.Envelope2.Header header = this.rt_;
        return header == null ? Header.getDefaultHeader() : header;
    }

    public String getMessage() {
        return this.smg_;
    }

    public String getSourceId() {
        return this.srd_;
    }

    public static app.proto.Envelope2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<app.proto.Envelope2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope2();
            case NEW_BUILDER:
                return new EnvelopeBuilder((BuilderTagA) null);
            case BUILD_MESSAGE_INFO:
                // bitField0_ comes first, then srd_, ice_, smg_ and rt_ in field-number order 1 to
                // 4.
                Object[] objects = {"bitField0_", "srd_", "ice_", "smg_", "rt_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\1\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\u1009\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same lazy, double-checked parser creation as in Header, locked on this class.
                com.google.protobuf.Parser<app.proto.Envelope2> parser = PARSER;
                if (parser == null) {
                    synchronized (app.proto.Envelope2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }
}
