// Stand-in for the Ogury (Presage) SDK's Presage: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    private Presage() {
    }

    public static Presage getInstance() {
        return INSTANCE;
    }
}
