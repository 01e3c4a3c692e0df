// Stand-in for the maker's ad network page, whose content comes from the ad server at
// Global.HelptodeveloperURL, which is not rebuilt here: a plain Activity that opens.
package com.brarelia.call.face.changer.adnetwork;

import android.app.Activity;

public class HelpTODevelopersActivity extends Activity {
}
