// Small stand-in for ConvenientBanner 2.0.x (not the library): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each page; H is the holder type (Object when used raw). */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
