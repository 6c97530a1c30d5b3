// Stand-in for the event kit's purchase event (not served here): price, currency, item name and id.
package com.crashlytics.android.a;

import java.math.BigDecimal;
import java.util.Currency;

public class y {

    private BigDecimal price;
    private Currency currency;
    private String itemName;
    private String itemId;

    public y a(BigDecimal price) {
        this.price = price;
        return this;
    }

    public y a(Currency currency) {
        this.currency = currency;
        return this;
    }

    public y b(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public y a(String itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public String toString() {
        return "{price=" + price + ", currency=" + currency + ", itemName=" + itemName + ", itemId=" + itemId + "}";
    }
}
