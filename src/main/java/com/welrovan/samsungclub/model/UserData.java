/*
 * Immutable snapshot of a user account: id, email, names, login, image URL, creation and
 * modification dates with their authors, a language key, an activation flag, welcome title and
 * message, and a puedeIngresar flag. The constructor checks nothing, so every reference field may
 * be null. The shared Companion factory supplies an empty user built through the same constructor.
 */
package com.welrovan.samsungclub.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class UserData {

    public static final EmptyUserFactory Companion = new EmptyUserFactory(null);
    private final long id;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String login;
    private final String imageUrl;
    private final Date createdDate;
    private final String createdBy;
    private final Date lastModifiedDate;
    private final String lastModifiedBy;
    private final String langKey;
    /**
     * activated is a primitive and always has a value, while puedeIngresar is a boxed Boolean that
     * may also be null, so code reading it has three cases to handle: true, false and null.
     */
    private final boolean activated;
    private final String mensajeBienvenida;
    private final String tituloBienvenida;
    private final Boolean puedeIngresar;

    public UserData(long id, String email, String firstName, String lastName,
                    String login, String imageUrl, Date createdDate, String createdBy,
                    Date lastModifiedDate, String lastModifiedBy, String langKey,
                    boolean activated, String mensajeBienvenida, String tituloBienvenida,
                    Boolean puedeIngresar) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.login = login;
        this.imageUrl = imageUrl;
        this.createdDate = createdDate;
        this.createdBy = createdBy;
        this.lastModifiedDate = lastModifiedDate;
        this.lastModifiedBy = lastModifiedBy;
        this.langKey = langKey;
        this.activated = activated;
        this.mensajeBienvenida = mensajeBienvenida;
        this.tituloBienvenida = tituloBienvenida;
        this.puedeIngresar = puedeIngresar;
    }

    public final long getId() {
        return this.id;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLogin() {
        return this.login;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Date getCreatedDate() {
        return this.createdDate;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final String getLastModifiedBy() {
        return this.lastModifiedBy;
    }

    public final String getLangKey() {
        return this.langKey;
    }

    public final boolean getActivated() {
        return this.activated;
    }

    public final String getMensajeBienvenida() {
        return this.mensajeBienvenida;
    }

    public final String getTituloBienvenida() {
        return this.tituloBienvenida;
    }

    /**
     * Returns the boxed value; assigning a null result to a boolean throws NullPointerException on
     * unboxing.
     */
    public final Boolean getPuedeIngresar() {
        return this.puedeIngresar;
    }


    /**
     * Companion providing an empty user.
     */
    public static final class EmptyUserFactory {

        private EmptyUserFactory() {
        }

        public EmptyUserFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments follow the constructor order: id -1, every string and date null, activated
         * false, and puedeIngresar set to false rather than null, so reading it from the empty
         * user never unboxes a null.
         */
        public UserData empty() {
            return new UserData(-1, null, null, null, null, null, null, null, null, null, null, false, null, null, false);
        }
    }
}
