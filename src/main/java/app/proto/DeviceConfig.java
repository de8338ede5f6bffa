/*
 * Protobuf-lite message holding six string fields (srd_, sud_, sod_, spe_, ssu_, spn_), all empty
 * by default. Values are set through Builder. Each builder setter calls copyOnWrite, then a static
 * setXOf helper, which calls the instance setter that rejects null. The protobuf runtime reaches
 * the class through dynamicMethod, which supplies new instances, builders, the schema from the
 * field-name array, the registered default instance and a parser created once on first request.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceConfig
extends GeneratedMessageLite<DeviceConfig, DeviceConfig.Builder>
implements MessageLiteOrBuilder {

    private static volatile Parser<DeviceConfig> PARSER;
    public static final int SOD_FIELD_NUMBER = 3;
    public static final int SPE_FIELD_NUMBER = 4;
    public static final int SPN_FIELD_NUMBER = 6;
    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SSU_FIELD_NUMBER = 5;
    public static final int SUD_FIELD_NUMBER = 2;
    /**
     * Must come before the static block, because initializers run in source order and
     * registerDefaultInstance needs this non-null object.
     */
    private static final DeviceConfig DEFAULT_INSTANCE = new DeviceConfig();
    private String srd_ = "";
    private String sud_ = "";
    private String sod_ = "";
    private String spe_ = "";
    private String ssu_ = "";
    private String spn_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * These static helpers let Builder reach the setters, two of which, setSrd and setSud, are
     * private to this class.
     */
    public static void setSodOf(DeviceConfig message, String value) {
        message.setSod(value);
    }

    public static void setSpeOf(DeviceConfig message, String value) {
        message.setSpe(value);
    }

    public static void setSpnOf(DeviceConfig message, String value) {
        message.setSpn(value);
    }

    public static void setSrdOf(DeviceConfig message, String value) {
        message.setSrd(value);
    }

    public static void setSsuOf(DeviceConfig message, String value) {
        message.setSsu(value);
    }

    public static void setSudOf(DeviceConfig message, String value) {
        message.setSud(value);
    }

    public static DeviceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceConfig.Builder newBuilder() {
        return (DeviceConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSrd(String srd_) {
        // Calling getClass() on null throws NullPointerException, so null is rejected before
        // assignment; every setter here uses this check.
        srd_.getClass();
        this.srd_ = srd_;
    }

    private void setSud(String sud_) {
        sud_.getClass();
        this.sud_ = sud_;
    }

    public static Parser<DeviceConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setSod(String sod_) {
        sod_.getClass();
        this.sod_ = sod_;
    }

    public final void setSpe(String spe_) {
        spe_.getClass();
        this.spe_ = spe_;
    }

    public final void setSpn(String spn_) {
        spn_.getClass();
        this.spn_ = spn_;
    }

    public final void setSsu(String ssu_) {
        ssu_.getClass();
        this.ssu_ = ssu_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceConfig();
            case NEW_BUILDER:
                // The null argument picks the marker constructor, which just delegates to the
                // no-argument one.
                return new DeviceConfig.Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // Field names are resolved reflectively, so renaming a field or reordering
                    // this array must be matched in the info string.
                    Object[] objects = {"srd_", "sud_", "sod_", "spe_", "ssu_", "spn_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\6\0\0\1\6\6\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208\6\u0208",
                            objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the volatile PARSER once. Only when it is null does the code lock the
                    // class and check again, so racing threads end up with one shared parser.
                    Parser<DeviceConfig> parser = PARSER;
                    if (parser == null) {
                        Parser<DeviceConfig> created;
                        synchronized (DeviceConfig.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceConfig>(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1: every instance reports itself initialized, with no field check.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<DeviceConfig, DeviceConfig.Builder>
    implements MessageLiteOrBuilder {

        // The marker only tells this constructor apart from the no-argument one
        public Builder(DeviceConfigMarker marker) {
            this();
        }

        public DeviceConfig.Builder setSod(String sod) {
            // Gives the builder its own copy of the message before the first change, so messages
            // built earlier are not altered.
            copyOnWrite();
            DeviceConfig.setSodOf((DeviceConfig) instance, sod);
            return this;
        }

        public DeviceConfig.Builder setSpe(String spe) {
            copyOnWrite();
            DeviceConfig.setSpeOf((DeviceConfig) instance, spe);
            return this;
        }

        public DeviceConfig.Builder setSpn(String spn) {
            copyOnWrite();
            DeviceConfig.setSpnOf((DeviceConfig) instance, spn);
            return this;
        }

        /**
         * Goes through setSrdOf because DeviceConfig.setSrd is private; setSud below works the
         * same way.
         */
        public DeviceConfig.Builder setSrd(String srd) {
            copyOnWrite();
            DeviceConfig.setSrdOf((DeviceConfig) instance, srd);
            return this;
        }

        public DeviceConfig.Builder setSsu(String ssu) {
            copyOnWrite();
            DeviceConfig.setSsuOf((DeviceConfig) instance, ssu);
            return this;
        }

        public DeviceConfig.Builder setSud(String sud) {
            copyOnWrite();
            DeviceConfig.setSudOf((DeviceConfig) instance, sud);
            return this;
        }

        /**
         * Every builder starts from the shared default instance, so a build with no setter called
         * gives all six fields as empty strings.
         */
        public Builder() {
            super(DeviceConfig.getDefaultInstance());
        }
    }
}
