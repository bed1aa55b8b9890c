/*
 * Picks one candidate's sequence string by narrowing the list through four filters and then taking
 * the highest weight. Each filter keeps only matching candidates but returns its input unchanged
 * when nothing matches, so a non-empty list never empties. Filters run inner to outer:
 * non-negative index, type 1, kind 0, then highest level.
 */
package candidate.filter;

import candidate.Candidate;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class CandidateSelector {

    public String selectBestCandidate(List<Candidate> candidates) {
        List<Candidate> sortList = filterByPriority(
                filterByKindZero(
                        filterByTypeOne(
                                filterNonNegative(candidates)
                        )
                )
        );

        // An empty list gives an empty string. The >= keeps the last of equally weighted
        // candidates. Since weight starts at 0, negative weights are never chosen, and if every
        // weight is negative the result stays empty.
        String seq = "";
        if (sortList.size() > 0) {
            int weight = 0;
            for (Candidate candidate : sortList) {
                if (candidate.getWeight() >= weight) {
                    weight = candidate.getWeight();
                    seq = candidate.getSeq();
                }
            }
        }
        return seq;
    }

    /**
     * 根据级别过滤 选取级别高 的
     */
    public final List<Candidate> filterByPriority(List<Candidate> list) {
        List<Candidate> priorityList = new ArrayList<>();
        // Starting at level 0 means level 0 is kept while negative levels are logged and skipped.
        // A higher level clears what was gathered and then falls through to the add, so levels [1,
        // 3, 3, 2] leave the two 3s.
        int priorityLevel = 0;
        for (Candidate candidate : list) {
            if (candidate.getLevel() > priorityLevel) {
                priorityList.clear();
                priorityLevel = candidate.getLevel();
            } else if (candidate.getLevel() == priorityLevel) {
            } else {
                Logger.instance.log("OptimizationCenter", "condition Low level");
                continue;
            }
            priorityList.add(candidate);
        }

        //若 没有符合级别的 返回之前的list
        if (!priorityList.isEmpty()) {
            return priorityList;
        }
        return list;
    }

    /**
     * 根据kind是否是0过滤
     */
    public final List<Candidate> filterByKindZero(List<Candidate> list) {
        List<Candidate> kindZeroList = new ArrayList<>();
        for (Candidate candidate : list) {
            if (candidate.getKind() == 0) {
                kindZeroList.add(candidate);
            }
        }
        //若 没有kindZero的 返回之前的list
        if (!kindZeroList.isEmpty()) {
            return kindZeroList;
        }
        return list;
    }

    /**
     * 根据type是否是1过滤
     */
    public final List<Candidate> filterByTypeOne(List<Candidate> list) {
        List<Candidate> typeOneList = new ArrayList<>();
        for (Candidate candidate : list) {
            if (candidate.getType() == 1) {
                typeOneList.add(candidate);
            }
        }

        //若 没有TypeOne的 返回之前的list
        if (!typeOneList.isEmpty()) {
            return typeOneList;
        }
        return list;
    }

    /**
     * 排除序号为负的
     */
    public final List<Candidate> filterNonNegative(List<Candidate> list) {
        List<Candidate> backList = new ArrayList<>();
        for (Candidate candidate : list) {
            if (candidate.getIndex() > -1) {
                backList.add(candidate);
            }
        }
        //若 没有非负的 返回之前的list
        if (!backList.isEmpty()) {
            return backList;
        }
        return list;
    }
}
