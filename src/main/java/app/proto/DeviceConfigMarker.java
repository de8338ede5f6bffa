package app.proto;

public abstract class DeviceConfigMarker {
}
