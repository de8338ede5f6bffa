package app.proto;

public abstract class BuilderTagC {
}
