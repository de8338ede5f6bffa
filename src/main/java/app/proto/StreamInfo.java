package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import java.util.List;

public final class StreamInfo
extends GeneratedMessageLite<StreamInfo, StreamInfo.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RL_FIELD_NUMBER = 4;
    private static volatile Parser<StreamInfo> PARSER;
    private static final StreamInfo DEFAULT_INSTANCE = new StreamInfo();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private StreamInfo.RouteList rl_;

    static {
        GeneratedMessageLite.registerDefaultInstance(StreamInfo.class, DEFAULT_INSTANCE);
    }

    public static StreamInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StreamInfo> parser() {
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

    public StreamInfo.RouteList getRl() {
        return rl_ == null ? StreamInfo.RouteList.getDefaultInstance() : rl_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StreamInfo();
            case NEW_BUILDER:
                return new StreamInfo.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rl_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StreamInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (StreamInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamInfo>(DEFAULT_INSTANCE);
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

    public static final class RouteList
    extends GeneratedMessageLite<StreamInfo.RouteList, StreamInfo.RouteList.Builder>
    implements MessageLiteOrBuilder {

        public static final int RT_FIELD_NUMBER = 1;
        private static volatile Parser<StreamInfo.RouteList> PARSER;
        private static final StreamInfo.RouteList DEFAULT_INSTANCE = new StreamInfo.RouteList();
        private Internal.ProtobufList<StreamInfo.RouteDetail> rt_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(StreamInfo.RouteList.class, DEFAULT_INSTANCE);
        }

        public static StreamInfo.RouteList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StreamInfo.RouteList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public List<StreamInfo.RouteDetail> getRtList() {
            return rt_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StreamInfo.RouteList();
                case NEW_BUILDER:
                    return new StreamInfo.RouteList.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"rt_", RouteDetail.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StreamInfo.RouteList> parser = PARSER;
                        if (parser == null) {
                            synchronized (StreamInfo.RouteList.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamInfo.RouteList>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StreamInfo.RouteList, StreamInfo.RouteList.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RouteDetail
    extends GeneratedMessageLite<StreamInfo.RouteDetail, StreamInfo.RouteDetail.Builder>
    implements MessageLiteOrBuilder {

        public static final int SAD_FIELD_NUMBER = 1;
        public static final int SAT_FIELD_NUMBER = 2;
        public static final int SAO_FIELD_NUMBER = 3;
        public static final int IRL_FIELD_NUMBER = 4;
        public static final int SIL_FIELD_NUMBER = 5;
        public static final int IRT_FIELD_NUMBER = 6;
        public static final int LSD_FIELD_NUMBER = 7;
        public static final int LEE_FIELD_NUMBER = 8;
        private static volatile Parser<StreamInfo.RouteDetail> PARSER;
        private static final StreamInfo.RouteDetail DEFAULT_INSTANCE = new StreamInfo.RouteDetail();
        private String sad_ = "";
        private String sat_ = "";
        private String sao_ = "";
        private int irl_;
        private String sil_ = "";
        private int irt_;
        private Timestamp lsd_;
        private Timestamp lee_;

        static {
            GeneratedMessageLite.registerDefaultInstance(StreamInfo.RouteDetail.class, DEFAULT_INSTANCE);
        }

        public static StreamInfo.RouteDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StreamInfo.RouteDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSad() {
            return sad_;
        }

        public String getSat() {
            return sat_;
        }

        public String getSao() {
            return sao_;
        }

        public int getIrl() {
            return irl_;
        }

        public String getSil() {
            return sil_;
        }

        public int getIrt() {
            return irt_;
        }

        public Timestamp getStartDate() {
            return lsd_ == null ? Timestamp.getDefaultInstance() : lsd_;
        }

        public Timestamp getLee() {
            return lee_ == null ? Timestamp.getDefaultInstance() : lee_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StreamInfo.RouteDetail();
                case NEW_BUILDER:
                    return new StreamInfo.RouteDetail.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"sad_", "sat_", "sao_", "irl_", "sil_", "irt_", "lsd_", "lee_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\10\0\0\1\10\10\0\0\0\1\u0208\2\u0208\3\u0208\4\4\5\u0208\6\4\7\11\10\11", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StreamInfo.RouteDetail> parser = PARSER;
                        if (parser == null) {
                            synchronized (StreamInfo.RouteDetail.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamInfo.RouteDetail>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StreamInfo.RouteDetail, StreamInfo.RouteDetail.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<StreamInfo, StreamInfo.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
