/*
 * A rule an item places on another group, listing the identifiers or values that group may have
 * selected. An item is allowed if its identifier is listed or its non-null value is listed. An
 * optional reason explains a violation.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 打印参数约束（PrintParamLimit）。
 */
public final class PrintParamLimit implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private final PrintParamGroup targetGroup;
    @NonNull
    private final List<PrintParamItemId> allowedParamIds = new ArrayList<>();
    @NonNull
    private final List<String> allowedValues = new ArrayList<>();
    @Nullable
    private final String conflictReason;

    public PrintParamLimit(@NonNull PrintParamGroup targetGroup, @Nullable List<PrintParamItemId> allowedParamIds, @Nullable String conflictReason) {
        this.targetGroup = Objects.requireNonNull(targetGroup, "targetGroup must not be null");
        // A null list leaves no allowed identifiers, so only values added later can allow
        // anything.
        if (allowedParamIds != null) {
            this.allowedParamIds.addAll(allowedParamIds);
        }
        this.conflictReason = conflictReason;
    }

    public PrintParamLimit(@NonNull PrintParamGroup targetGroup, @Nullable String conflictReason) {
        this(targetGroup, null, conflictReason);
    }

    public PrintParamLimit addAllowedParamId(@NonNull PrintParamItemId paramId) {
        allowedParamIds.add(Objects.requireNonNull(paramId, "paramId must not be null"));
        return this;
    }

    public PrintParamLimit addAllowedValue(@NonNull String value) {
        allowedValues.add(Objects.requireNonNull(value, "value must not be null"));
        return this;
    }

    public List<PrintParamItemId> getAllowedParamIds() {
        return Collections.unmodifiableList(allowedParamIds);
    }

    public List<String> getAllowedValues() {
        return Collections.unmodifiableList(allowedValues);
    }

    @Nullable
    public String getConflictReason() {
        return conflictReason;
    }

    @NonNull
    public PrintParamGroup getTargetGroup() {
        return targetGroup;
    }

    /**
     * With allowed identifier P1 and allowed value "a4", an item with identifier P2 and value "a4"
     * passes through the value check. An item with a null value passes only by identifier. With
     * both lists empty, nothing passes.
     */
    public boolean isAllowed(@Nullable PrintParamItem candidate) {
        if (candidate == null) return false;
        if (allowedParamIds.contains(candidate.getParamId())) return true;
        return candidate.getValue() != null && allowedValues.contains(candidate.getValue());
    }
}
