package app.proto;

public abstract class AuthMessageMarker {
}
