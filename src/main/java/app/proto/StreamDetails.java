package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamDetails
extends GeneratedMessageLite<StreamDetails, StreamDetails.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int STR_FIELD_NUMBER = 2;
    public static final int SUD_FIELD_NUMBER = 3;
    public static final int SDD_FIELD_NUMBER = 4;
    private static volatile Parser<StreamDetails> PARSER;
    private static final StreamDetails DEFAULT_INSTANCE = new StreamDetails();
    private String srd_ = "";
    private String str_ = "";
    private String sud_ = "";
    private String sdd_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StreamDetails.class, DEFAULT_INSTANCE);
    }

    public static StreamDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StreamDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static StreamDetails.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSrd(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setStr(String value) {
        value.getClass();
        str_ = value;
    }

    private void setSud(String value) {
        value.getClass();
        sud_ = value;
    }

    private void setSdd(String value) {
        value.getClass();
        sdd_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StreamDetails();
            case NEW_BUILDER:
                return new StreamDetails.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "str_", "sud_", "sdd_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StreamDetails> parser = PARSER;
                    if (parser == null) {
                        synchronized (StreamDetails.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamDetails>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<StreamDetails, StreamDetails.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public StreamDetails.Builder setSrd(String value) {
            copyOnWrite();
            instance.setSrd(value);
            return this;
        }

        public StreamDetails.Builder setStr(String value) {
            copyOnWrite();
            instance.setStr(value);
            return this;
        }

        public StreamDetails.Builder setSud(String value) {
            copyOnWrite();
            instance.setSud(value);
            return this;
        }

        public StreamDetails.Builder setSdd(String value) {
            copyOnWrite();
            instance.setSdd(value);
            return this;
        }
    }
}
