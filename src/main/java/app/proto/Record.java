/*
 * Protocol buffers lite message with four string fields, filled through RecordBuilder. Each
 * builder setter calls copyOnWrite, then a public static assign method, then the instance setter,
 * which throws NullPointerException for null. newBuilder obtains the builder from the default
 * instance via the NEW_BUILDER case of dynamicMethod. That method also hands the runtime the
 * schema, new instances and a shared, lazily created parser. The static block creates and
 * registers the default instance at class load.
 */
package app.proto;

public final class Record extends com.google.protobuf.GeneratedMessageLite<Record, Record.RecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Record DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Record> PARSER = null;
    /**
     * Field numbers: srd_ 1, str_ 2, sud_ 3, sce_ 4; the BUILD_MESSAGE_INFO name array follows
     * this order, not declaration order.
     */
    public static final int SCE_FIELD_NUMBER = 4;
    public static final int SRD_FIELD_NUMBER = 1;
    public static final int STR_FIELD_NUMBER = 2;
    public static final int SUD_FIELD_NUMBER = 3;
    /**
     * Unset fields read as empty strings; the setters reject null, so no field here ever holds it.
     */
    private String sce_ = "";
    private String srd_ = "";
    private String str_ = "";
    private String sud_ = "";

    public static final class RecordBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Record, RecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public RecordBuilder() {
            super(Record.getDefaultInstance());
        }

        public RecordBuilder(PlaceholderC tag) {
            this();
        }

        /**
         * copyOnWrite runs first so the write lands on the builder's own copy; a null value then
         * fails in setScene with NullPointerException.
         */
        public RecordBuilder setScene(String value) {
            copyOnWrite();
            Record.assignScene((Record) this.instance, value);
            return this;
        }

        public RecordBuilder setSourceId(String value) {
            copyOnWrite();
            Record.assignSourceId((Record) this.instance, value);
            return this;
        }

        public RecordBuilder setStatus(String value) {
            copyOnWrite();
            Record.assignStatus((Record) this.instance, value);
            return this;
        }

        /**
         * setSubject is private, so the builder reaches it through assignSubject.
         */
        public RecordBuilder setSubject(String value) {
            copyOnWrite();
            Record.assignSubject((Record) this.instance, value);
            return this;
        }
    }

    static {
        Record msg = new Record();
        DEFAULT_INSTANCE = msg;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Record.class, msg);
    }

    /**
     * Accepts any non-null string, including an empty one; null ends in throw null.
     */
    public final void setScene(String scene) {
        if (scene != null) {
            this.sce_ = scene;
            return;
        }
        throw null;
    }

    public static void assignScene(Record record, String value) {
        record.setScene(value);
    }

    private void setSourceId(String sourceId) {
        if (sourceId != null) {
            this.srd_ = sourceId;
            return;
        }
        throw null;
    }

    public static void assignSourceId(Record record, String value) {
        record.setSourceId(value);
    }

    public final void setStatus(String status) {
        if (status != null) {
            this.str_ = status;
            return;
        }
        throw null;
    }

    public static void assignStatus(Record record, String value) {
        record.setStatus(value);
    }

    private void setSubject(String subject) {
        if (subject != null) {
            this.sud_ = subject;
            return;
        }
        throw null;
    }

    public static void assignSubject(Record record, String value) {
        record.setSubject(value);
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The cast holds because NEW_BUILDER in dynamicMethod returns a RecordBuilder.
     */
    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.google.protobuf.Parser<Record> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case NEW_BUILDER:
                return new RecordBuilder((PlaceholderC) null);
            case BUILD_MESSAGE_INFO:
                // Four names in field-number order; no presence bitmask precedes them.
                Object[] objects = {"srd_", "str_", "sud_", "sce_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on Record.class creates the shared parser once.
                com.google.protobuf.Parser<Record> parser = PARSER;
                if (parser == null) {
                    synchronized (Record.class) {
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
