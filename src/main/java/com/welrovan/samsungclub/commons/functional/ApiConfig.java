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

        public final String getUrlBase() {
            return "https://api.shop.example/";
        }
    }
}
