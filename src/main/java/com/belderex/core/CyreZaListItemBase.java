package com.belderex.core;

/**
 * Root of {@link CyreZaItemAdapter}'s rows. Declared in Java so that rows can override
 * getItemViewType() as a function while callers read it as the property itemViewType.
 */
public abstract class CyreZaListItemBase {
    public abstract int getItemViewType();
}
