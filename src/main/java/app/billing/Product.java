package app.billing;

/**
 * A purchasable item, identified by its store SKU and an integer product type.
 */
public interface Product {

    // loads the companion object together with the interface
    Companion COMPANION = Companion.INSTANCE;

    String getSku();

    int getProductType();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
