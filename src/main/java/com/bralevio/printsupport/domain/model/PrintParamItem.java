/*
 * A single selectable option inside a parameter box. It has an identifier, a display name, an
 * optional value, a default flag, and the limits it places on other groups. Name and value fall
 * back to the identifier's defaults when null. Equality and hashing use only the identifier and
 * value, so two items that differ only in name or default flag are equal.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.infra.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 打印参数子项（PrintParamItem）。
 */
public final class PrintParamItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private final PrintParamItemId paramId;
    private final String name;
    @Nullable
    private final String value;
    private final boolean isDefault;
    /**
     * Filled after construction through addLimit. The constraint engine reads this list to test
     * the selections of other groups.
     */
    private final List<PrintParamLimit> limits = new ArrayList<>();

    public PrintParamItem(@NonNull PrintParamItemId paramId, @Nullable String name, @Nullable String value, boolean isDefault) {
        this.paramId = Objects.requireNonNull(paramId, "paramId must not be null");
        this.name = name != null ? name : paramId.getDefaultName();
        this.value = value != null ? value : paramId.getDefaultValue();
        this.isDefault = isDefault;
        // Logs the arguments as passed, so a null name or value appears in the log even though the
        // fields hold the defaults.
        Log.log("PrintParamItem(%s, %s, %s, %s)", paramId.name(), name, value, "" + isDefault);
    }

    public PrintParamItem(@NonNull PrintParamItemId paramId) {
        this(paramId, false);
    }

    public PrintParamItem(@NonNull PrintParamItemId paramId, boolean isDefault) {
        this(paramId, paramId.getDefaultName(), paramId.getDefaultValue(), isDefault);
    }

    /**
     * Returns this so limits can be chained while building an item. A null limit throws
     * immediately.
     */
    public PrintParamItem addLimit(@NonNull PrintParamLimit limit) {
        limits.add(Objects.requireNonNull(limit, "limit must not be null"));
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PrintParamItem that = (PrintParamItem) obj;
        // The identifiers are compared by reference and the values with null-safe equality. This
        // matches hashCode, which hashes the same two fields.
        return paramId == that.paramId && Objects.equals(value, that.value);
    }

    public List<PrintParamLimit> getLimits() {
        // Callers get a read-only view; only addLimit can change the contents.
        return Collections.unmodifiableList(limits);
    }

    public String getName() {
        return name;
    }

    @NonNull
    public PrintParamItemId getParamId() {
        return paramId;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(paramId, value);
    }

    public boolean isBordered() {
        return paramId.isBordered();
    }

    public boolean isBorderless() {
        return paramId.isBorderless();
    }

    public boolean isColor() {
        return paramId.isColor();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDuplex() {
        return paramId.isDuplex();
    }

    public boolean isManualDuplex() {
        return paramId.isManualDuplex();
    }

    public boolean isMono() {
        return paramId.isMono();
    }

    @NonNull
    @Override
    public String toString() {
        return "{" + paramId.name() + "(" + paramId.getCode() + "), name=" + name + ", val=" + value + "}";
    }
}
