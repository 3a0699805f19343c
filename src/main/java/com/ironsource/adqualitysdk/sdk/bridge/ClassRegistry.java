package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The classes a script's Bridge names as handlers, sources and sinks, and the script functions it adds. */
public final class ClassRegistry {
    private final List<Class> handlers;
    private final List<Class> sources;
    private final List<Class> sinks;
    private final List<AdIdentifier> identifiers;

    private ClassRegistry(RegistryBuilder builder) {
        this.handlers = Collections.unmodifiableList(new ArrayList<Class>(builder.handlers));
        this.sources = Collections.unmodifiableList(new ArrayList<Class>(builder.sources));
        this.sinks = Collections.unmodifiableList(new ArrayList<Class>(builder.sinks));
        this.identifiers = Collections.unmodifiableList(new ArrayList<AdIdentifier>(builder.identifiers));
    }

    /** Gathers the registry's classes and functions, one command of the script at a time. */
    public static final class RegistryBuilder {
        private final List<Class> handlers = new ArrayList<Class>();
        private final List<Class> sources = new ArrayList<Class>();
        private final List<Class> sinks = new ArrayList<Class>();
        private final List<AdIdentifier> identifiers = new ArrayList<AdIdentifier>();

        void addHandler(Class type) {
            handlers.add(type);
        }

        void addSource(Class type) {
            sources.add(type);
        }

        void addSink(Class type) {
            sinks.add(type);
        }

        void addIdentifier(AdIdentifier identifier) {
            identifiers.add(identifier);
        }

        ClassRegistry build() {
            return new ClassRegistry(this);
        }
    }
}
