/*
 * Carries export results from the service to whoever is registered, through one shared Otto bus;
 * the three event classes are immutable payloads that subscribers tell apart by parameter type.
 */
package com.meltatia.legend.events;

import com.squareup.otto.Bus;

/** The app's single bus for export progress, completion and errors. */
public class ExportBus extends Bus {

    /**
     * Built eagerly when the class loads, so every caller of getInstance shares the same
     * registrations.
     */
    private static final ExportBus INSTANCE = new ExportBus();

    public static ExportBus getInstance() {
        return INSTANCE;
    }

    public static class ProgressEvent {
        public final int percentage;

        public ProgressEvent(int percentage) {
            this.percentage = percentage;
        }
    }

    public static class FinishedEvent {
        public final String path;
        public final String extension;

        public FinishedEvent(String path, String extension) {
            this.path = path;
            this.extension = extension;
        }
    }

    public static class ErrorEvent {
        public final String error;

        public ErrorEvent(String error) {
            this.error = error;
        }
    }
}
