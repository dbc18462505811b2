/*
 * Bottom sheet for picking one of three speed modes. onCreate() binds the views and preselects the
 * mode stored in AppPrefs. Each row tap moves the highlight and updates the private mood; nothing
 * is saved here. The caller reads type and choose after the sheet closes, and choose tells whether
 * the pick was confirmed.
 */
package com.android.kotlin.ui.main.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.storage.AppPrefs
import com.android.kotlin.logic.common.AppConfig
import com.lxj.xpopup.core.BottomPopupView
import com.xn.xfjsqrj.R

class MoodDialog(context: Context) : BottomPopupView(context) {

    private lateinit var rlSmart: RelativeLayout
    private lateinit var rlGlobal: RelativeLayout
    private lateinit var rlGame: RelativeLayout
    private lateinit var ivSmart: ImageView
    private lateinit var ivGlobal: ImageView
    private lateinit var ivGame: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var tvChoose: TextView
    /**
     * Mode codes are 0 global, 1 smart and 2 game. This is the same numbering as
     * AppPrefs.getSpeedType(), which seeds it.
     */
    private var mood = 0
    /**
     * Becomes true only after the confirm button is tapped. The close icon resets it to false, and
     * other dismissals leave it unchanged.
     */
    var choose = false
        private set

    /**
     * Returns the highlighted mode whether or not it was confirmed, so callers need choose to tell
     * a confirmed pick from one that was only browsed.
     */
    val type: Int
        get() = mood

    // 选择全局
    private fun selectGlobal(view: View) {
        setMood(AppConfig.SPEED_TYPE_GLOBAL)
    }

    // 选择智能
    private fun selectSmart(view: View) {
        setMood(AppConfig.SPEED_TYPE_SMART)
    }

    // 选择游戏
    private fun selectGame(view: View) {
        setMood(AppConfig.SPEED_TYPE_GAME)
    }

    // 关闭弹窗
    private fun dismissWithoutChoice(view: View) {
        choose = false
        dismiss()
    }

    // 确认选择
    private fun confirmChoice(view: View) {
        choose = true
        dismiss()
    }

    /**
     * 设置模式图标选中
     */
    private fun setMood(type: Int) {
        // A code outside the three constants matches no branch, so mood keeps its value and no row
        // is highlighted. For example, a stored type of 5 on first show leaves mood at 0 with
        // nothing selected.
        when (type) {
            AppConfig.SPEED_TYPE_GLOBAL -> gotoGlobal()
            AppConfig.SPEED_TYPE_SMART -> gotoSmart()
            AppConfig.SPEED_TYPE_GAME -> gotoGame()
        }
    }

    // 模式切换逻辑
    private fun gotoGlobal() {
        // Row and icon are both flagged so they show the same selection, and exactly one of the
        // three rows is selected afterwards.
        mood = AppConfig.SPEED_TYPE_GLOBAL
        rlGlobal.isSelected = true
        rlGame.isSelected = false
        rlSmart.isSelected = false
        ivGlobal.isSelected = true
        ivGame.isSelected = false
        ivSmart.isSelected = false
    }

    private fun gotoSmart() {
        mood = AppConfig.SPEED_TYPE_SMART
        rlGlobal.isSelected = false
        rlGame.isSelected = false
        rlSmart.isSelected = true
        ivGlobal.isSelected = false
        ivGame.isSelected = false
        ivSmart.isSelected = true
    }

    private fun gotoGame() {
        mood = AppConfig.SPEED_TYPE_GAME
        rlGlobal.isSelected = false
        rlGame.isSelected = true
        rlSmart.isSelected = false
        ivGlobal.isSelected = false
        ivGame.isSelected = true
        ivSmart.isSelected = false
    }

    /**
     * setMood() must run after the lookups, because the goto methods write to lateinit views and
     * would throw UninitializedPropertyAccessException before them.
     */
    override fun onCreate() {
        super.onCreate()

        // 初始化控件
        rlSmart = findViewById(R.id.rl_smart)
        rlGlobal = findViewById(R.id.rl_global)
        rlGame = findViewById(R.id.rl_game)
        ivSmart = findViewById(R.id.iv_smart)
        ivGlobal = findViewById(R.id.iv_global)
        ivGame = findViewById(R.id.iv_game)
        ivClose = findViewById(R.id.iv_close)
        tvChoose = findViewById(R.id.tv_choose)

        // 初始化选中状态
        setMood(AppPrefs.getSpeedType())

        // 设置点击事件
        rlGlobal.setOnClickListener { selectGlobal(it) }
        rlSmart.setOnClickListener { selectSmart(it) }
        rlGame.setOnClickListener { selectGame(it) }
        ivClose.setOnClickListener { dismissWithoutChoice(it) }
        tvChoose.setOnClickListener { confirmChoice(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mood
    }
}
