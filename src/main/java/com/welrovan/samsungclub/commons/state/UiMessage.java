/*
 * A closed set of UI message types: Message, Alert, Confirmation, ErrorResponse and Hidden. The
 * private constructor means only these nested classes can extend UiMessage, so a handler can
 * branch on the subtype. Each type carries only immutable strings or a status code, and Hidden
 * carries no data at all.
 */
package com.welrovan.samsungclub.commons.state;

public abstract class UiMessage {

    /**
     * Private, so no class outside this file can add another subtype.
     */
    private UiMessage() {
    }

    public static final class Message extends UiMessage {
        private final String mensaje;

        public Message(String mensaje) {
            this.mensaje = mensaje;
        }

        public final String getMensaje() {
            return mensaje;
        }
    }

    public static final class Alert extends UiMessage {
        private final String mensaje;
        private final String labelBoton;
        private final String titulo;

        public Alert(String mensaje, String labelBoton, String titulo) {
            this.mensaje = mensaje;
            this.labelBoton = labelBoton;
            this.titulo = titulo;
        }

        public final String getLabelBoton() {
            return labelBoton;
        }

        public final String getMensaje() {
            return mensaje;
        }

        public final String getTitulo() {
            return titulo;
        }
    }

    /**
     * Holds the same three fields as Alert, so only the class type tells the two apart.
     */
    public static final class Confirmation extends UiMessage {
        private final String mensaje;
        private final String labelBoton;
        private final String titulo;

        public Confirmation(String mensaje, String labelBoton, String titulo) {
            this.mensaje = mensaje;
            this.labelBoton = labelBoton;
            this.titulo = titulo;
        }

        public final String getLabelBoton() {
            return labelBoton;
        }

        public final String getMensaje() {
            return mensaje;
        }

        public final String getTitulo() {
            return titulo;
        }
    }

    public static final class ErrorResponse extends UiMessage {
        private final Integer statusCode;
        private final String mensaje;

        public ErrorResponse(Integer statusCode, String mensaje) {
            this.statusCode = statusCode;
            this.mensaje = mensaje;
        }

        public final String getMensaje() {
            return mensaje;
        }

        public final Integer getStatusCode() {
            return statusCode;
        }

        /**
         * Builds the text by concatenation. For example, 404 with "No encontrado" gives "Error:
         * 404 - No encontrado", and a null statusCode prints as "null".
         */
        public final String mostrarError() {
            return "Error: " + statusCode + " - " + mensaje;
        }
    }

    public static final class Hidden extends UiMessage {
        /**
         * A single shared instance, so it can be matched with == as well as instanceof.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }
}
