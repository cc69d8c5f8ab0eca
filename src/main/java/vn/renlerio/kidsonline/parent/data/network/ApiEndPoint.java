package vn.renlerio.kidsonline.parent.data.network;

/**
 * Holds no members; the private constructor keeps it from being instantiated.
 */
public final class ApiEndPoint {

    private ApiEndPoint() {
        // This class is not publicly instantiable
    }

}
