package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OfferMessage
extends GeneratedMessageLite<OfferMessage, OfferMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int KEY_FIELD_NUMBER = 1;
    public static final int CID_FIELD_NUMBER = 2;
    public static final int CSI_FIELD_NUMBER = 3;
    private static volatile Parser<OfferMessage> PARSER;
    private static final OfferMessage DEFAULT_INSTANCE = new OfferMessage();
    private String key_ = "";
    private String cid_ = "";
    private String csi_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(OfferMessage.class, DEFAULT_INSTANCE);
    }

    public static OfferMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OfferMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static OfferMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSourceId(String value) {
        value.getClass();
        key_ = value;
    }

    private void setStreamId(String value) {
        value.getClass();
        cid_ = value;
    }

    private void setSdpBody(String value) {
        value.getClass();
        csi_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OfferMessage();
            case NEW_BUILDER:
                return new OfferMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"key_", "cid_", "csi_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<OfferMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (OfferMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<OfferMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<OfferMessage, OfferMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public OfferMessage.Builder setSourceId(String value) {
            copyOnWrite();
            instance.setSourceId(value);
            return this;
        }

        public OfferMessage.Builder setStreamId(String value) {
            copyOnWrite();
            instance.setStreamId(value);
            return this;
        }

        public OfferMessage.Builder setSdpBody(String value) {
            copyOnWrite();
            instance.setSdpBody(value);
            return this;
        }
    }
}
