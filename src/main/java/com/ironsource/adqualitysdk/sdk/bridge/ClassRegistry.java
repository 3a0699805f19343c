/*
 * Holds the handler, source and sink classes and the script functions that a script's Bridge
 * names. RegistryBuilder gathers them, and build fixes them. Each add method appends in call order
 * and keeps duplicates. build copies the four lists and wraps each copy as unmodifiable, so adds
 * made to the builder later do not reach a registry that is already built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The classes a script's Bridge names as handlers, sources and sinks, and the script functions it adds. */
public final class ClassRegistry {
    private final List<Class> handlers;
    private final List<Class> sources;
    private final List<Class> sinks;
    private final List<ScriptFunction> functions;

    private ClassRegistry(RegistryBuilder builder) {
        this.handlers = Collections.unmodifiableList(new ArrayList<Class>(builder.handlers));
        this.sources = Collections.unmodifiableList(new ArrayList<Class>(builder.sources));
        this.sinks = Collections.unmodifiableList(new ArrayList<Class>(builder.sinks));
        this.functions = Collections.unmodifiableList(new ArrayList<ScriptFunction>(builder.functions));
    }

    /** Gathers the registry's classes and functions, one command of the script at a time. */
    public static final class RegistryBuilder {
        private final List<Class> handlers = new ArrayList<Class>();
        private final List<Class> sources = new ArrayList<Class>();
        private final List<Class> sinks = new ArrayList<Class>();
        private final List<ScriptFunction> functions = new ArrayList<ScriptFunction>();

        void addHandler(Class type) {
            handlers.add(type);
        }

        void addSource(Class type) {
            sources.add(type);
        }

        void addSink(Class type) {
            sinks.add(type);
        }

        void addFunction(ScriptFunction function) {
            functions.add(function);
        }

        /**
         * Each call makes a new registry from the builder's lists as they are now. The builder
         * stays usable, and a later add shows only in registries built after it.
         */
        ClassRegistry build() {
            return new ClassRegistry(this);
        }
    }
}
