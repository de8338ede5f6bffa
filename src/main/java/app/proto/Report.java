/*
 * Read-only protocol buffers lite message holding the string srd_ (field 1), the int ice_ (2), and
 * the strings smg_ (3) and srt_ (4). With no setters, values arrive only from parsing with the
 * schema dynamicMethod supplies. The static block registers the default instance. dynamicMethod
 * also serves new instances, builders and a lazily created shared parser.
 */
package app.proto;

public final class Report extends com.google.protobuf.GeneratedMessageLite<Report, Report.ReportBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Report DEFAULT_INSTANCE;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser<Report> PARSER = null;
    /**
     * getRoute reads srt_, field 4; these constants and the name array in dynamicMethod must agree
     * on the numbers.
     */
    public static final int SRT_FIELD_NUMBER = 4;
    public static final int SRD_FIELD_NUMBER = 1;
    /**
     * Unset values read as 0 and empty strings.
     */
    private int ice_;
    private String smg_ = "";
    private String srt_ = "";
    private String srd_ = "";

    public static final class ReportBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Report, ReportBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public ReportBuilder() {
            super(Report.getDefaultInstance());
        }

        /**
         * The tag is ignored; dynamicMethod passes null.
         */
        public ReportBuilder(PlaceholderD tag) {
            this();
        }
    }

    static {
        Report message = new Report();
        DEFAULT_INSTANCE = message;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Report.class, message);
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

    public String getRoute() {
        return this.srt_;
    }

    public static Report getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Report> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Report();
            case NEW_BUILDER:
                return new ReportBuilder((PlaceholderD) null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"srd_", "ice_", "smg_", "srt_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on Report.class creates the shared parser once; volatile
                // publishes it safely.
                com.google.protobuf.Parser<Report> parser = PARSER;
                if (parser == null) {
                    synchronized (Report.class) {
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
                throw null;
        }
    }
}
