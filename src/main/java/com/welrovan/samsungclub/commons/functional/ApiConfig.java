package com.welrovan.samsungclub.commons.functional;

public final class ApiConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String getUrlImage(String image) {
            // No separator is added, so image must start with "/", e.g. "/a.png" gives
            // ".../assets/a.png".
            return getUrlBase() + "public/v1/imagenes/assets" + image;
        }

        /**
         * The system property "samsungclub.api.url" overrides the host, e.g. to point runs at a
         * local test backend; it must end with "/".
         */
        public final String getUrlBase() {
            return System.getProperty("samsungclub.api.url", "https://api.shop.example/");
        }
    }
}
