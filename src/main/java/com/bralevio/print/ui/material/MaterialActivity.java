/*
 * Hosts a single ModelFragment, added to the frameLayout container when the activity initialises,
 * and has no other behaviour of its own.
 */
package com.bralevio.print.ui.material;

import com.bralevio.print.fragment.ModelFragment;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;

public class MaterialActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.act_material;
    }

    @Override
    public void init() {
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new ModelFragment()).commit();
    }
}
