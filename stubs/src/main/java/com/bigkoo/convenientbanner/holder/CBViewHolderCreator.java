// Plain replacement for ConvenientBanner's page holder factory (not the library).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
