/*
 * Hosts a navigation graph of photo screens for one order and turns events from PhotoViewModel
 * into UI actions. onCreate reads an order id and a boolean from the intent, closes the screen
 * when the id is missing, hands both to the view model and then collects its viewEvent flow. That
 * flow drives toasts, alerts, the loading indicator, delete confirmation, the image picker and
 * navigation to the viewer. Picked images come back through pickMedia, which registers them with
 * the view model and moves on to the save screen only while the photo list is showing.
 */
package melneren.companyuser.mobileapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.Event
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.ShowToast
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.databinding.ActivityPhotoBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.base.BaseActivity
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoActivity : BaseActivity() {

    private lateinit var binding: ActivityPhotoBinding

    private lateinit var navController: NavController

    internal val viewModel: PhotoViewModel by viewModels()

    /**
     * Event payloads that the view model posts; onCreate matches them by type, so OpenImagePicker
     * needs no fields.
     */
    data class DisplayLoading(val isShow: Boolean, val isCancelable: Boolean = true)
    data class ShowAlert(val body: String)
    class OpenImagePicker
    data class OpenPhotoViewer(val position: Int)

    /**
     * Saved photos are deleted by their OrderPhoto record and unsaved ones by Uri, and the sealed
     * hierarchy keeps the dialog's when exhaustive.
     */
    sealed class DeletePhoto(open val data: Any) {
        class DeleteSavedPhoto(override val data: OrderPhoto) : DeletePhoto(data)
        class DeleteUnsavedPhoto(override val data: Uri) : DeletePhoto(data)
    }


    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * and at most 5 images can be chosen per launch.
     */
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        MultipleImagePicker(5)
    ) { uriList ->
        when(navController.currentDestination?.id) {
            R.id.photoListFragment -> {
                // An empty list means nothing was chosen, for example when the picker is
                // dismissed.
                if(uriList.isNotEmpty()) {
                    viewModel.registerImageUri(uriList)
                    navController.navigate(R.id.actionListToSave)
                }else {
                    Toast.makeText(this, "선택된 이미지가 없습니다.", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }


    // Swaps the document picker for GET_CONTENT so that gallery apps can answer the request
    private class MultipleImagePicker(maxSelection: Int): ActivityResultContracts.PickMultipleVisualMedia(maxSelection) {

        /**
         * Only an ACTION_OPEN_DOCUMENT intent from the parent contract is rewritten, and any other
         * intent is returned unchanged.
         */
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            val intent = super.createIntent(context, input)
            if(intent.action == Intent.ACTION_OPEN_DOCUMENT) {
                intent.action = Intent.ACTION_GET_CONTENT
            }
            return intent
        }
    }


    /**
     * Deletion runs only from the OK button, while the cancel and center buttons do nothing.
     */
    private fun showDeleteImageDialog(event: DeletePhoto) {
        Log.d("devtag", "delete image!")
        appCore.onOpenAlert(
            this,null,
            getString(R.string.delete_photo_confirm),
            getString(R.string.cancel),
            null,
            getString(R.string.ok), object : CustomDialogListener {
                override fun onOkClickListener() {
                    when(event){
                        is DeletePhoto.DeleteSavedPhoto -> viewModel.deleteSavedPhoto(event.data)
                        is DeletePhoto.DeleteUnsavedPhoto -> viewModel.deleteUnsavedPhoto(event.data)
                    }
                }
                override fun onCancelClickListener() {}
                override fun onCenterClickListener() {}
            }, null, false)
    }


    /**
     * Each event's content is delivered at most once, because getContentIfNotHandled yields null
     * for events already handled and those are skipped; collection lasts as long as
     * lifecycleScope.
     */
    fun Flow<Event<Any>>.observe(observer: (event: Any) -> Unit) {
        lifecycleScope.launch(BaseCoroutine.ui) {
            collect {
                it.getContentIfNotHandled()?.let {
                    observer(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController

        // -1 marks a missing order id, and the boolean defaults to true when its extra is absent.
        val orderId = intent.getLongExtra(getString(R.string.key_order_id), -1)
        val scanIn = intent.getBooleanExtra(getString(R.string.key_my_order), true)
        // Returning early skips setOrderInfo and event observation for an activity that is already
        // finishing.
        if(orderId == -1L) {
            finish()
            return
        }
        viewModel.setOrderInfo(orderId, scanIn)


        // Events of any type not listed here are ignored, since the when has no else branch.
        viewModel.viewEvent.observe { event ->
            when(event) {
                is ShowToast -> {
                    Toast.makeText(this@PhotoActivity, event.message, event.duration)
                        .show()
                }
                is ShowAlert -> {
                    showMessageBox(event.body)
                }
                is DisplayLoading -> {
                    displayLoading(event.isShow, event.isCancelable)
                }
                is DeletePhoto -> {
                    showDeleteImageDialog(event)
                }
                is OpenImagePicker -> {
                    openImagePicker()
                }
                is OpenPhotoViewer -> {
                    // The viewer reads the selected index from the "position" argument.
                    val bundle = Bundle().apply {
                        putInt("position", event.position)
                    }
                    navController.navigate(R.id.actionListToViewer, bundle)
                }
            }
        }
    }

    private fun openImagePicker() {
        pickMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }


    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the navigation stack cannot go back.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }



}
