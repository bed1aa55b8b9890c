/*
 * Exercises TextEditActivity's tool buttons and the panels they open as fragments. Items added to
 * the page appear as children of the PropLayout in the order they were added: text, table,
 * sticker, then a picked picture. A second test toggles bold and italic in the text panel, and a
 * third checks that no panel fragment survives a recreate. The helpers share one pattern: tap
 * idles the main looper before and after each click, and shown finds the open panel among the
 * fragments.
 */
package com.dalbelia.viewedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalbelia.viewedit.dialogs.ControlTableDialog;
import com.dalbelia.viewedit.dialogs.ControlTagDialog;
import com.dalbelia.viewedit.dialogs.ControlTextDialog;
import com.dalbelia.viewedit.widget.ImagePropView;
import com.dalbelia.viewedit.widget.PropLayout;
import com.dalbelia.viewedit.widget.TablePropView;
import com.dalbelia.viewedit.widget.TextPropView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import com.dalbelia.basemodule.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TextEditActivityTest {

    private static void tap(View v) {
        // Runs anything posted up to a second ahead before clicking, then drains the tasks the
        // click posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertClosedWhenRecreated(ActivityController<TextEditActivity> controller) {
        // After a recreate the fragment manager must be empty, so panels open at that moment are
        // not restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Returns the first fragment of the given type, or fails with its simple name.
     */
    private static <T extends Fragment> T shown(TextEditActivity editor, Class<T> type) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /**
     * Depth-first search for the first RecyclerView under v; returns null if there is none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void textTableStickerAndPictureGoOntoThePage() throws Exception {
        TextEditActivity editor = Robolectric.setupActivity(TextEditActivity.class);
        PropLayout page = editor.findViewById(R.id.propLayout);

        tap(editor.findViewById(R.id.imgBtnText));
        // The first text tap adds a TextPropView as child 0.
        assertTrue(page.getChildAt(0) instanceof TextPropView);
        // the new box is selected: the text tool now opens the text panel for it
        tap(editor.findViewById(R.id.imgBtnText));
        shown(editor, ControlTextDialog.class).dismiss();

        tap(editor.findViewById(R.id.imgBtnTable));
        // Adding a table from the table panel makes child 1 a TablePropView.
        tap(shown(editor, ControlTableDialog.class).requireView().findViewById(R.id.imgBtnAddTable));
        assertTrue(page.getChildAt(1) instanceof TablePropView);

        tap(editor.findViewById(R.id.imgBtnTz));
        DialogFragment stickers = shown(editor, ControlTagDialog.class);
        // Takes the first list inside the sticker pager, which is the list of the first group.
        RecyclerView firstGroup = firstList(stickers.requireView().findViewById(R.id.viewPager));
        // A RecyclerView creates its item views only when laid out, so it is measured and laid out
        // at 800x800 before getChildAt(0) can return an item.
        firstGroup.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        firstGroup.layout(0, 0, 800, 800);
        tap(firstGroup.getChildAt(0).findViewById(R.id.imageView));
        // The tapped sticker becomes child 2 as an ImagePropView.
        assertTrue(page.getChildAt(2) instanceof ImagePropView);

        // A 40x30 PNG in the cache directory serves as the picked picture.
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        tap(editor.findViewById(R.id.imgBtnImage));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with RESULT_OK and a file Uri to the PNG.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // Four children means the picture was added as a new item rather than replacing one.
        assertEquals(4, page.getChildCount());
        assertTrue(page.getChildAt(3) instanceof ImagePropView);
    }

    @Test
    public void boldAndItalicCanBeTurnedOffAndOnAgain() {
        TextEditActivity editor = Robolectric.setupActivity(TextEditActivity.class);
        // The second tap opens the text panel for the selected box.
        tap(editor.findViewById(R.id.imgBtnText));
        tap(editor.findViewById(R.id.imgBtnText));
        View panel = shown(editor, ControlTextDialog.class).requireView();
        View bold = panel.findViewById(R.id.cbCuti);
        View italic = panel.findViewById(R.id.cbXiexian);

        // each box on and off leaves the text without a typeface; the next tap must still work
        tap(bold);
        tap(bold);
        tap(italic);
        tap(italic);
        // After two on/off rounds, one more bold tap must still take effect, leaving the typeface
        // style BOLD.
        tap(bold);
        TextView text = ((TextPropView) editor.<PropLayout>findViewById(R.id.propLayout).getChildAt(0)).getTextView();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
    }

    @Test
    public void panelsShownWhenTheScreenIsRecreatedAreClosed() {
        // The controller is kept so the same screen can be recreated after each panel is opened.
        ActivityController<TextEditActivity> controller = Robolectric.buildActivity(TextEditActivity.class).setup();
        tap(controller.get().findViewById(R.id.imgBtnText));
        tap(controller.get().findViewById(R.id.imgBtnText));
        shown(controller.get(), ControlTextDialog.class);
        assertClosedWhenRecreated(controller);

        // The sticker and table panels are checked the same way on the recreated screen.
        tap(controller.get().findViewById(R.id.imgBtnTz));
        shown(controller.get(), ControlTagDialog.class);
        assertClosedWhenRecreated(controller);

        tap(controller.get().findViewById(R.id.imgBtnTable));
        shown(controller.get(), ControlTableDialog.class);
        assertClosedWhenRecreated(controller);
    }
}
