package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MediaMessage
extends GeneratedMessageLite<MediaMessage, MediaMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SEL_FIELD_NUMBER = 2;
    public static final int SEE_FIELD_NUMBER = 3;
    public static final int SPW_FIELD_NUMBER = 4;
    public static final int SNN_FIELD_NUMBER = 5;
    private static volatile Parser<MediaMessage> PARSER;
    private static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
    private String srd_ = "";
    private String sel_ = "";
    private String see_ = "";
    private String spw_ = "";
    private String snn_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MediaMessage.class, DEFAULT_INSTANCE);
    }

    public static MediaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MediaMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static MediaMessage.Builder newBuilder() {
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

    private void setSeeCode(String value) {
        value.getClass();
        see_ = value;
    }

    private void setSpeedLimit(String value) {
        value.getClass();
        spw_ = value;
    }

    private void setSessionNote(String value) {
        value.getClass();
        snn_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaMessage();
            case NEW_BUILDER:
                return new MediaMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sel_", "see_", "spw_", "snn_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<MediaMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MediaMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MediaMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<MediaMessage, MediaMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public MediaMessage.Builder setSourceId(String value) {
            copyOnWrite();
            instance.setSourceId(value);
            return this;
        }

        public MediaMessage.Builder setSelection(String value) {
            copyOnWrite();
            instance.setSelection(value);
            return this;
        }

        public MediaMessage.Builder setSeeCode(String value) {
            copyOnWrite();
            instance.setSeeCode(value);
            return this;
        }

        public MediaMessage.Builder setSpeedLimit(String value) {
            copyOnWrite();
            instance.setSpeedLimit(value);
            return this;
        }

        public MediaMessage.Builder setSessionNote(String value) {
            copyOnWrite();
            instance.setSessionNote(value);
            return this;
        }
    }
}
