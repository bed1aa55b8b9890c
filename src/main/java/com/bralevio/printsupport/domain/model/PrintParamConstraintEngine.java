/*
 * Decides whether a candidate option may be selected in its parameter box, given what every other
 * box currently has selected, and proposes which other boxes to change when it may not. Three
 * checks are shared by all entry points. First, a fixed rule blocks a borderless candidate in the
 * BORDER group while the DUPLEX box has a duplex item selected. Second, the candidate's own limits
 * are tested against other boxes' selections. Third, the limits carried by other boxes' selected
 * items are tested against the candidate. checkCandidateConflict builds correction proposals,
 * getUnavailableReason returns the first message, and isItemAvailable returns only a yes or no.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打印参数约束引擎（PrintParamConstraintEngine）。
 */
public final class PrintParamConstraintEngine {

    /**
     * Compares boxes by identity. It is consulted only in the second pass of
     * checkCandidateConflict, so a box already given a proposal, by the first pass or by an
     * earlier limit, keeps that first proposal.
     */
    private static boolean alreadyProposed(List<CorrectionProposal> proposals, PrintParamBox box) {
        for (CorrectionProposal proposal : proposals) {
            if (proposal.getBox() == box) return true;
        }
        return false;
    }

    /**
     * Returns a conflict with an empty proposal list for the fixed duplex/borderless rule, which
     * callers cannot auto-correct. Returns a conflict with proposals and a bullet-list summary
     * when other boxes can be switched, and ok() otherwise. A violated limit for which no
     * replacement option is found adds nothing, so the result can be ok() while isItemAvailable
     * returns false.
     */
    @NonNull
    public static ConflictCheckResult checkCandidateConflict(
            @Nullable PrintParamBox targetBox,
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        // Without an explicit box, the owning box is searched for by the candidate's paramId or
        // value. If none is found, the group comes from the candidate's paramId and the second
        // pass below is skipped.
        PrintParamBox resolvedBox = targetBox != null ? targetBox : findParentBox(candidate, allBoxes);
        PrintParamGroup targetGroup = resolvedBox != null ? resolvedBox.getGroup() : candidate.getParamId().getGroup();

        // 物理逻辑优先拦截 - 自动双面打印与无边距互斥
        if (targetGroup == PrintParamGroup.BORDER && candidate.isBorderless()) {
            PrintParamBox duplexBox = findBox(allBoxes, PrintParamGroup.DUPLEX);
            // Returns before any limit is examined, so no proposals are ever produced for this
            // combination.
            if (duplexBox != null && duplexBox.getSelected() != null && duplexBox.getSelected().isDuplex()) {
                return new ConflictCheckResult(true, Collections.emptyList(), "自动双面打印不支持无边距模式，不允许切换");
            }
        }

        List<CorrectionProposal> proposals = new ArrayList<>();
        StringBuilder reason = new StringBuilder();
        List<PrintParamLimit> candidateLimits = candidate.getLimits();

        // 1. 候选项自身的约束检查
        for (PrintParamLimit limit : candidateLimits) {
            PrintParamBox targetBoxInScope = findBox(allBoxes, limit.getTargetGroup());
            // A box with no options could never receive a replacement, so it is not reported.
            if (targetBoxInScope == null || targetBoxInScope.getOptions().isEmpty()) continue;
            PrintParamItem currentSelected = targetBoxInScope.getSelected();
            // A box with nothing selected has nothing that can violate the limit.
            if (currentSelected == null || limit.isAllowed(currentSelected)) continue;

            // Takes the first option in the box's own order that the limit accepts. For example,
            // if the options are A, B and C and only B and C are allowed, B is suggested.
            PrintParamItem suggested = findFirstAllowedOption(targetBoxInScope, limit);
            if (suggested == null) continue;

            proposals.add(new CorrectionProposal(targetBoxInScope, suggested, limit.getConflictReason()));
            // Each conflict becomes one line in the form "• title：需调整为 name". When the limit has a
            // reason, it is appended in full-width brackets.
            if (reason.length() > 0) reason.append("\n");
            reason.append("• ").append(targetBoxInScope.getTitle()).append("：需调整为 ").append(suggested.getName());
            if (limit.getConflictReason() != null) {
                reason.append("（").append(limit.getConflictReason()).append("）");
            }
        }

        // 2. 其他参数盒对当前参数盒的约束检查
        if (resolvedBox != null) {
            for (PrintParamBox otherBox : allBoxes) {
                if (otherBox == resolvedBox) continue;
                PrintParamItem selected = otherBox.getSelected();
                if (selected == null) continue;

                for (PrintParamLimit limit : selected.getLimits()) {
                    if (limit.getTargetGroup() != resolvedBox.getGroup()) continue;
                    if (limit.isAllowed(candidate)) continue;

                    // 自动双面打印对无边距候选项的约束在此跳过
                    if (otherBox.getGroup() == PrintParamGroup.DUPLEX && selected.isDuplex() && candidate.isBorderless()) {
                        continue;
                    }

                    // Looks for an option in the other box whose limits on the candidate's group
                    // accept the candidate. If none qualifies, no proposal is made for that box.
                    PrintParamItem suggested = findOptionAllowingCandidate(otherBox, resolvedBox.getGroup(), candidate);
                    if (suggested != null && !alreadyProposed(proposals, otherBox)) {
                        proposals.add(new CorrectionProposal(otherBox, suggested, limit.getConflictReason()));
                        if (reason.length() > 0) reason.append("\n");
                        reason.append("• ").append(otherBox.getTitle()).append("：需调整为 ").append(suggested.getName());
                        if (limit.getConflictReason() != null) {
                            reason.append("（").append(limit.getConflictReason()).append("）");
                        }
                    }
                }
            }
        }

        // Reaching here with no proposals means either nothing conflicted or no conflict had a
        // usable replacement.
        if (proposals.isEmpty()) {
            return ConflictCheckResult.ok();
        }
        return new ConflictCheckResult(true, proposals, reason.toString());
    }

    /**
     * Returns null when the candidate is available, otherwise the first applicable message. Checks
     * run in this order: the fixed duplex/borderless rule, other boxes' limits on the candidate,
     * then the candidate's limits on other boxes. Unlike checkCandidateConflict, it reports a
     * conflict even when no replacement option exists. It also does not skip the duplex/borderless
     * pairing in the other-box check.
     */
    @Nullable
    public static String getUnavailableReason(
            @Nullable PrintParamBox targetBox,
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        PrintParamBox resolvedBox = targetBox != null ? targetBox : findParentBox(candidate, allBoxes);
        PrintParamGroup targetGroup = resolvedBox != null ? resolvedBox.getGroup() : candidate.getParamId().getGroup();

        if (targetGroup == PrintParamGroup.BORDER && candidate.isBorderless()) {
            PrintParamBox duplexBox = findBox(allBoxes, PrintParamGroup.DUPLEX);
            if (duplexBox != null && duplexBox.getSelected() != null && duplexBox.getSelected().isDuplex()) {
                return "自动双面打印不支持无边距模式，请调整为有边距";
            }
        }

        if (resolvedBox != null) {
            for (PrintParamBox otherBox : allBoxes) {
                if (otherBox == resolvedBox) continue;
                PrintParamItem selected = otherBox.getSelected();
                if (selected == null) continue;

                for (PrintParamLimit limit : selected.getLimits()) {
                    if (limit.getTargetGroup() != resolvedBox.getGroup()) continue;
                    if (!limit.isAllowed(candidate)) {
                        if (limit.getConflictReason() != null) return limit.getConflictReason();
                        // Without a configured reason, the message names the other box's selected
                        // item.
                        return "与当前选中的【" + selected.getName() + "】冲突";
                    }
                }
            }
        }

        List<PrintParamLimit> candidateLimits = candidate.getLimits();
        for (PrintParamLimit limit : candidateLimits) {
            PrintParamBox targetBoxInScope = findBox(allBoxes, limit.getTargetGroup());
            if (targetBoxInScope == null) continue;
            PrintParamItem currentSelected = targetBoxInScope.getSelected();
            if (currentSelected == null) continue;
            if (!limit.isAllowed(currentSelected)) {
                if (limit.getConflictReason() != null) return limit.getConflictReason();
                // Here the fallback names the other box's title rather than its selected item.
                return "与当前选中的【" + targetBoxInScope.getTitle() + "】冲突";
            }
        }
        return null;
    }

    /**
     * Fails under the same conditions for which getUnavailableReason returns a message. Only the
     * order differs: the candidate's own limits are checked before other boxes' limits.
     */
    public static boolean isItemAvailable(
            @Nullable PrintParamBox targetBox,
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        PrintParamBox resolvedBox = targetBox != null ? targetBox : findParentBox(candidate, allBoxes);
        PrintParamGroup targetGroup = resolvedBox != null ? resolvedBox.getGroup() : candidate.getParamId().getGroup();

        if (targetGroup == PrintParamGroup.BORDER && candidate.isBorderless()) {
            PrintParamBox duplexBox = findBox(allBoxes, PrintParamGroup.DUPLEX);
            if (duplexBox != null && duplexBox.getSelected() != null && duplexBox.getSelected().isDuplex()) {
                return false;
            }
        }

        List<PrintParamLimit> candidateLimits = candidate.getLimits();
        for (PrintParamLimit limit : candidateLimits) {
            PrintParamBox targetBoxInScope = findBox(allBoxes, limit.getTargetGroup());
            if (targetBoxInScope == null) continue;
            PrintParamItem currentSelected = targetBoxInScope.getSelected();
            if (currentSelected == null) continue;
            if (!limit.isAllowed(currentSelected)) return false;
        }

        if (resolvedBox != null) {
            for (PrintParamBox otherBox : allBoxes) {
                if (otherBox == resolvedBox) continue;
                PrintParamItem selected = otherBox.getSelected();
                if (selected == null) continue;

                for (PrintParamLimit limit : selected.getLimits()) {
                    if (limit.getTargetGroup() != resolvedBox.getGroup()) continue;
                    if (!limit.isAllowed(candidate)) return false;
                }
            }
        }

        return true;
    }

    /**
     * Passes a null box, so the owning box is found by findParentBox.
     */
    public static boolean isItemAvailable(
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        return isItemAvailable(null, candidate, allBoxes);
    }

    /**
     * Carries no nullability annotation, but it returns null whenever the candidate is available.
     */
    public static String getUnavailableReason(
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        return getUnavailableReason(null, candidate, allBoxes);
    }

    public static ConflictCheckResult checkCandidateConflict(
            @NonNull PrintParamItem candidate,
            @NonNull List<PrintParamBox> allBoxes) {
        return checkCandidateConflict(null, candidate, allBoxes);
    }

    /**
     * Immutable outcome holding three things: whether a conflict was found, the proposed box
     * changes, and a newline-joined summary.
     */
    public static final class ConflictCheckResult {
        private final boolean hasConflict;
        private final List<CorrectionProposal> proposals;
        private final String summaryMessage;

        public ConflictCheckResult(boolean hasConflict, List<CorrectionProposal> proposals, String summaryMessage) {
            this.hasConflict = hasConflict;
            // A null list is replaced with an empty one, so getProposals never returns null. ok()
            // depends on this.
            this.proposals = proposals == null ? new ArrayList<>() : proposals;
            this.summaryMessage = summaryMessage;
        }

        /**
         * Reports no conflict, with an empty proposal list and a null summary.
         */
        public static ConflictCheckResult ok() {
            return new ConflictCheckResult(false, null, null);
        }

        public List<CorrectionProposal> getProposals() {
            return proposals;
        }

        public String getSummaryMessage() {
            return summaryMessage;
        }

        public boolean hasConflict() {
            return hasConflict;
        }
    }

    /**
     * One suggested change: select targetItem in box. The reason is copied from the violated limit
     * and may be null.
     */
    public static final class CorrectionProposal {
        @NonNull
        private final PrintParamBox box;
        @NonNull
        private final PrintParamItem targetItem;
        @Nullable
        private final String reason;

        public CorrectionProposal(@NonNull PrintParamBox box, @NonNull PrintParamItem targetItem, @Nullable String reason) {
            this.box = box;
            this.targetItem = targetItem;
            this.reason = reason;
        }

        @NonNull
        public PrintParamBox getBox() {
            return box;
        }

        @Nullable
        public String getReason() {
            return reason;
        }

        @NonNull
        public PrintParamItem getTargetItem() {
            return targetItem;
        }
    }

    /**
     * Returns the first box with the group, so any later box of the same group is never consulted.
     */
    @Nullable
    private static PrintParamBox findBox(List<PrintParamBox> boxes, PrintParamGroup group) {
        for (PrintParamBox box : boxes) {
            if (box.getGroup() == group) {
                return box;
            }
        }
        return null;
    }

    @Nullable
    private static PrintParamItem findFirstAllowedOption(PrintParamBox box, PrintParamLimit limit) {
        for (PrintParamItem option : box.getOptions()) {
            if (limit.isAllowed(option)) {
                return option;
            }
        }
        return null;
    }

    /**
     * An option passes when none of its limits aimed at candidateGroup rejects the candidate, so
     * an option with no such limits always passes. For example, options X (limit on BORDER
     * rejecting the candidate) and Y (no limits) give Y.
     */
    @Nullable
    private static PrintParamItem findOptionAllowingCandidate(
            @NonNull PrintParamBox box,
            @NonNull PrintParamGroup candidateGroup,
            @NonNull PrintParamItem candidate) {
        for (PrintParamItem option : box.getOptions()) {
            boolean passed = true;
            for (PrintParamLimit limit : option.getLimits()) {
                if (limit.getTargetGroup() != candidateGroup) continue;
                if (!limit.isAllowed(candidate)) {
                    passed = false;
                    break;
                }
            }
            if (passed) return option;
        }
        // When no option passes, null is returned.
        return null;
    }

    /**
     * Matches an option by identical paramId or by an equal non-null value alone. A paramId match
     * in any box is preferred; otherwise boxes are scanned in list order and the first value match
     * wins.
     */
    @Nullable
    private static PrintParamBox findParentBox(@NonNull PrintParamItem item, @NonNull List<PrintParamBox> allBoxes) {
        for (PrintParamBox box : allBoxes) {
            for (PrintParamItem option : box.getOptions()) {
                if (option.getParamId() == item.getParamId()) {
                    return box;
                }
            }
        }
        for (PrintParamBox box : allBoxes) {
            for (PrintParamItem option : box.getOptions()) {
                if (option.getValue() != null && option.getValue().equals(item.getValue())) {
                    return box;
                }
            }
        }
        return null;
    }
}
