package app

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.seltelix.airmise.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app under Robolectric as the launcher does, against the stub server (started here
 * unless -Dairmise.baseUrl names one). -Dlauncher.keyword="..." saves an address first, as a
 * returning user has. Prints the texts on screen and writes the screen to target/screen.png.
 * Not part of the test run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        if (System.getProperty("airmise.baseUrl") == null) Stub.start()
        val app = RuntimeEnvironment.getApplication()
        connectWifi(app)
        System.getProperty("launcher.keyword")?.let { keyword ->
            app.getSharedPreferences("location", 0).edit().putString("keyword", keyword).commit()
            app.getSharedPreferences("permission", 0).edit().putBoolean("agree", true).commit()
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val start = System.currentTimeMillis()
        waitUntil(30) { System.currentTimeMillis() - start > 4000 && !activity.adHelper.isShowing }

        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }
        println("Texts on screen:")
        roots.forEach { printTexts(it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
