package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SelectMessage
extends GeneratedMessageLite<SelectMessage, SelectMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SEL_FIELD_NUMBER = 2;
    private static volatile Parser<SelectMessage> PARSER;
    private static final SelectMessage DEFAULT_INSTANCE = new SelectMessage();
    private String srd_ = "";
    private String sel_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SelectMessage.class, DEFAULT_INSTANCE);
    }

    public static SelectMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SelectMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SelectMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSourceId(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSelection(String value) {
        value.getClass();
        sel_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SelectMessage();
            case NEW_BUILDER:
                return new SelectMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sel_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<SelectMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (SelectMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SelectMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<SelectMessage, SelectMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public SelectMessage.Builder setSourceId(String value) {
            copyOnWrite();
            instance.setSourceId(value);
            return this;
        }

        public SelectMessage.Builder setSelection(String value) {
            copyOnWrite();
            instance.setSelection(value);
            return this;
        }
    }
}
