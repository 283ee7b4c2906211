package app.crypto;

// CHECKSTYLE:SKIP file

public interface ExtendedCollector extends Collector {}
