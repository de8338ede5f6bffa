package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class ServerList
extends GeneratedMessageLite<ServerList, ServerList.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RL_FIELD_NUMBER = 4;
    private static volatile Parser<ServerList> PARSER;
    private static final ServerList DEFAULT_INSTANCE = new ServerList();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private ServerList.ServerEntryList rl_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ServerList.class, DEFAULT_INSTANCE);
    }

    public static ServerList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ServerList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSrd() {
        return srd_;
    }

    public int getIceLevel() {
        return ice_;
    }

    public String getSmg() {
        return smg_;
    }

    public ServerList.ServerEntryList getRl() {
        return rl_ == null ? ServerList.ServerEntryList.getDefaultInstance() : rl_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ServerList();
            case NEW_BUILDER:
                return new ServerList.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rl_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ServerList> parser = PARSER;
                    if (parser == null) {
                        synchronized (ServerList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ServerList>(DEFAULT_INSTANCE);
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

    public static final class ServerEntryList
    extends GeneratedMessageLite<ServerList.ServerEntryList, ServerList.ServerEntryList.Builder>
    implements MessageLiteOrBuilder {

        public static final int RT_FIELD_NUMBER = 1;
        private static volatile Parser<ServerList.ServerEntryList> PARSER;
        private static final ServerList.ServerEntryList DEFAULT_INSTANCE = new ServerList.ServerEntryList();
        private Internal.ProtobufList<ServerList.ServerEntry> rt_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ServerList.ServerEntryList.class, DEFAULT_INSTANCE);
        }

        public static ServerList.ServerEntryList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ServerList.ServerEntryList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public List<ServerList.ServerEntry> getRtList() {
            return rt_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ServerList.ServerEntryList();
                case NEW_BUILDER:
                    return new ServerList.ServerEntryList.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"rt_", ServerEntry.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<ServerList.ServerEntryList> parser = PARSER;
                        if (parser == null) {
                            synchronized (ServerList.ServerEntryList.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ServerList.ServerEntryList>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<ServerList.ServerEntryList, ServerList.ServerEntryList.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class ServerEntry
    extends GeneratedMessageLite<ServerList.ServerEntry, ServerList.ServerEntry.Builder>
    implements MessageLiteOrBuilder {

        public static final int SPE_FIELD_NUMBER = 1;
        private static volatile Parser<ServerList.ServerEntry> PARSER;
        private static final ServerList.ServerEntry DEFAULT_INSTANCE = new ServerList.ServerEntry();
        private String spe_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ServerList.ServerEntry.class, DEFAULT_INSTANCE);
        }

        public static ServerList.ServerEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ServerList.ServerEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSpe() {
            return spe_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ServerList.ServerEntry();
                case NEW_BUILDER:
                    return new ServerList.ServerEntry.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"spe_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\u0208", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<ServerList.ServerEntry> parser = PARSER;
                        if (parser == null) {
                            synchronized (ServerList.ServerEntry.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ServerList.ServerEntry>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<ServerList.ServerEntry, ServerList.ServerEntry.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ServerList, ServerList.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
