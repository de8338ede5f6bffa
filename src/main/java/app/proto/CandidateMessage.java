package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CandidateMessage
extends GeneratedMessageLite<CandidateMessage, CandidateMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int SRT_FIELD_NUMBER = 4;
    private static volatile Parser<CandidateMessage> PARSER;
    private static final CandidateMessage DEFAULT_INSTANCE = new CandidateMessage();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private String srt_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CandidateMessage.class, DEFAULT_INSTANCE);
    }

    public static CandidateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CandidateMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSrd() {
        return srd_;
    }

    public int getIce() {
        return ice_;
    }

    public String getSmg() {
        return smg_;
    }

    public String getSrt() {
        return srt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CandidateMessage();
            case NEW_BUILDER:
                return new CandidateMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "srt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<CandidateMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (CandidateMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CandidateMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<CandidateMessage, CandidateMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
