/*
 * Page-range picker with three modes: all pages, a start/end pair, and a free-form comma list. The
 * mode follows the last radio icon tapped or input field focused. OK builds the result from that
 * mode alone: an empty string for all pages, "start-end" for a pair, or the trimmed list text once
 * isValidRange accepts it. The start and end fields correct themselves on focus loss to stay
 * within 1..maxPage and in order. Errors are toasted and logged through showError and keep the
 * dialog open.
 */
package com.bralevio.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportDialogPrintRangeBinding;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.infra.utils.PrintUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintRangeDialog extends BaseDialog {

    public interface RangeListener {
        void onResult(String range);
    }

    public final PrintsupportDialogPrintRangeBinding binding;
    public final int maxPage;
    /**
     * Starts at 0 so the setMode(1) call at the end of the constructor passes its equality check
     * and actually paints the icons.
     */
    public int mode = 0;

    public PrintRangeDialog(Context context, int maxPage, RangeListener listener) {
        super(context);

        this.maxPage = maxPage;
        binding = PrintsupportDialogPrintRangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvBenCancel.setOnClickListener(this::onCancelClicked);
        binding.tvBenOk.setOnClickListener(v -> onOkClicked(context, listener, maxPage, v));

        binding.imgSelectAll.setOnClickListener(this::onSelectAll);
        binding.imgSelectRange.setOnClickListener(this::onSelectRange);
        binding.imgSelectStyle.setOnClickListener(this::onSelectStyle);

        // Both fields are prefilled with the full span, 1 to maxPage.
        binding.etStartPager.setText(String.valueOf(1));
        binding.etEndPager.setText(String.valueOf(maxPage));

        binding.etStartPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing a field selects its mode; the corrections below run only when focus
                // leaves it.
                if (hasFocus) {
                    setMode(2);
                    return;
                }
                String startText = binding.etStartPager.getText().toString();
                if (startText.isEmpty()) {
                    binding.etStartPager.setText("1");
                    return;
                }
                // Here only the lower bound and the order are enforced; for example, start 7 with
                // end 5 becomes 5.
                int startValue = Integer.parseInt(startText);
                if (startValue < 1) {
                    binding.etStartPager.setText("1");
                    return;
                }
                int endValue = Integer.parseInt(binding.etEndPager.getText().toString());
                if (startValue > endValue) {
                    binding.etStartPager.setText(String.valueOf(endValue));
                }
            }
        });
        binding.etEndPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setMode(2);
                    return;
                }
                String endText = binding.etEndPager.getText().toString();
                if (endText.isEmpty()) {
                    binding.etEndPager.setText(String.valueOf(maxPage));
                    return;
                }
                // With maxPage 10, for example, end 12 becomes 10, and end 3 with start 5 becomes
                // 5.
                int endValue = Integer.parseInt(endText);
                if (endValue > maxPage) {
                    binding.etEndPager.setText(String.valueOf(maxPage));
                    return;
                }
                int startValue = Integer.parseInt(binding.etStartPager.getText().toString());
                if (endValue < startValue) {
                    binding.etEndPager.setText(String.valueOf(startValue));
                }
            }
        });
        binding.etStylePager.setOnFocusChangeListener(this::onStyleFocusChanged);
        setMode(1);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * A true result lets OK close the dialog; a false one has already shown an error.
     */
    public final boolean isValidRange(String ranges) {
        // Empty list text passes, so OK then reports an empty string, the same value as the
        // all-pages mode.
        if (ranges.isEmpty()) {
            return true;
        }
        // Spaces around pieces and bounds are allowed, as the page parser ignores them.
        ranges = ranges.replaceAll("\\s*([,-])\\s*", "$1");
        String regex = "^(\\d+)(-(\\d+))?(,(\\d+)(-(\\d+))?)*$";
        if (!Pattern.compile(regex).matcher(ranges).find()) {
            showError(getContext().getString(R.string.printsupport_range_format_ascending));
            return false;
        }
        Pattern rangePattern = Pattern.compile("(\\d+)(-(\\d+))?");
        Matcher matcher = rangePattern.matcher(ranges);
        // preEnd is the last page covered so far; each new piece must start above it, so the
        // pieces stay strictly ascending and never overlap.
        int preEnd = 0;
        // With maxPage 10, "1-3,5,7-9" moves preEnd through 3, 5 and 9 and passes; "1-3,3" fails
        // because 3 is not above 3; "4-2" fails on start greater than end.
        while (matcher.find()) {
            int start = parsePage(matcher.group(1));
            if (start <= preEnd) {
                showError(getContext().getString(R.string.printsupport_range_format_ascending));
                return false;
            }
            if (matcher.group(3) == null) {
                preEnd = start;
            } else {
                int end = parsePage(matcher.group(3));
                if (start > end) {
                    showError(getContext().getString(R.string.printsupport_range_format_ascending));
                    return false;
                }
                preEnd = end;
            }
            // Only piece ends are compared with maxPage, which is enough because the pieces
            // ascend; for example, "1,12" with maxPage 10 fails here.
            if (preEnd > maxPage) {
                showError(getContext().getString(R.string.printsupport_range_exceeds_max_page, maxPage));
                return false;
            }
        }
        return true;
    }

    // A page number too long for an int is taken as beyond any maxPage.
    private static int parsePage(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public final void onOkClicked(Context context, RangeListener listener, int maxPage, View view) {
        PrintUtils.hideInputKeyboard(context, view);
        PrintUtils.requestFocusable(view);
        // The all-pages mode reports an empty string and reads no field.
        if (mode == 1) {
            dismiss();
            listener.onResult("");
            return;
        }
        if (mode == 2) {
            String startText = binding.etStartPager.getText().toString();
            String endText = binding.etEndPager.getText().toString();
            // Either field left empty shows the missing-pages error.
            if (startText.isEmpty() || endText.isEmpty()) {
                showError(getContext().getString(R.string.printsupport_range_missing_pages));
                return;
            }
            int start = Integer.parseInt(startText);
            int end = Integer.parseInt(endText);
            // For example, with maxPage 10, "3" to "12" is refused, while "2" to "5" is returned
            // as "2-5".
            if (start > end || end > maxPage) {
                showError(getContext().getString(R.string.printsupport_range_out_of_bounds, maxPage));
                return;
            }
            dismiss();
            listener.onResult(startText + "-" + endText);
            return;
        }
        // Any mode other than 1 or 2 reads the custom list text.
        String ranges = binding.etStylePager.getText().toString().trim();
        if (isValidRange(ranges)) {
            dismiss();
            listener.onResult(ranges);
        }
    }

    public final void onSelectAll(View view) {
        setMode(1);
        PrintUtils.hideInputKeyboard(getContext(), view);
    }

    public final void onSelectRange(View view) {
        setMode(2);
    }

    public final void onSelectStyle(View view) {
        setMode(3);
    }

    public final void onStyleFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            setMode(3);
        }
    }

    // 1 = all pages, 2 = start/end range, 3 = custom page list
    public final void setMode(int mode) {
        // A repeat call with the current mode skips the icon updates.
        if (this.mode == mode) return;
        this.mode = mode;
        if (mode == 1) {
            binding.imgSelectAll.setImageResource(R.drawable.printsupport_icon_selected);
            binding.imgSelectRange.setImageResource(R.drawable.printsupport_icon_unselected);
            binding.imgSelectStyle.setImageResource(R.drawable.printsupport_icon_unselected);
        } else if (mode == 2) {
            binding.imgSelectAll.setImageResource(R.drawable.printsupport_icon_unselected);
            binding.imgSelectRange.setImageResource(R.drawable.printsupport_icon_selected);
            binding.imgSelectStyle.setImageResource(R.drawable.printsupport_icon_unselected);
        } else {
            binding.imgSelectAll.setImageResource(R.drawable.printsupport_icon_unselected);
            binding.imgSelectRange.setImageResource(R.drawable.printsupport_icon_unselected);
            binding.imgSelectStyle.setImageResource(R.drawable.printsupport_icon_selected);
        }
    }

    public final void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        Log.log(msg);
    }
}
