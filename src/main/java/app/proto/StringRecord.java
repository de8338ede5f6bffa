package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StringRecord
extends GeneratedMessageLite<StringRecord, StringRecord.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int STR_FIELD_NUMBER = 2;
    public static final int SUD_FIELD_NUMBER = 3;
    public static final int SDD_FIELD_NUMBER = 4;
    private static volatile Parser<StringRecord> PARSER;
    private static final StringRecord DEFAULT_INSTANCE = new StringRecord();
    private String srd_ = "";
    private String str_ = "";
    private String sud_ = "";
    private String sdd_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringRecord.class, DEFAULT_INSTANCE);
    }

    public static StringRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StringRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static StringRecord.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSource(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setToken(String value) {
        value.getClass();
        str_ = value;
    }

    private void setSubject(String value) {
        value.getClass();
        sud_ = value;
    }

    private void setDestination(String value) {
        value.getClass();
        sdd_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringRecord();
            case NEW_BUILDER:
                return new StringRecord.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "str_", "sud_", "sdd_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StringRecord> parser = PARSER;
                    if (parser == null) {
                        synchronized (StringRecord.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StringRecord>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<StringRecord, StringRecord.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public StringRecord.Builder setSource(String value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public StringRecord.Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        public StringRecord.Builder setSubject(String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }

        public StringRecord.Builder setDestination(String value) {
            copyOnWrite();
            instance.setDestination(value);
            return this;
        }
    }
}
