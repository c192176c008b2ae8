package com.bralavik.app.ui.acceptFriendsRequest

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityAcceptFriendsRequestBinding
import com.bralavik.app.ui.acceptFriendsRequest.adapter.InComingRequestAdapter
import com.bralavik.app.ui.acceptFriendsRequest.adapter.OutGoingRequestAdapter
import com.bralavik.app.ui.acceptFriendsRequest.viewModel.FriendsViewModel
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.notifactionUtils.NotificationUtils
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AcceptFriendsRequestActivity : Hilt_AcceptFriendsRequestActivity() {
    private lateinit var binding: ActivityAcceptFriendsRequestBinding
    private lateinit var viewModel: FriendsViewModel
    private val inComingRequestAdapter: InComingRequestAdapter = InComingRequestAdapter()
    private val outGoingRequestAdapter: OutGoingRequestAdapter = OutGoingRequestAdapter()
    private var checkIdUnit: String = ""
    private var incomingRequstNoItem:Int=0
    private var outGoingRequestNoItem:Int=0
    private var currentStateColor = UpdateColor.COLORBLACK
    private lateinit var dialog: ProcessingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAcceptFriendsRequestBinding.inflate(layoutInflater)
        viewModel=ViewModelProvider(this).get(FriendsViewModel::class.java)
        dialog = ProcessingDialog(this)
        checkId()
        initObservers()
        initUi()
        setOnCLickListener()
        setContentView(binding.root)
    }

    private fun initObservers() {
        viewModel.apply {
            incomingList.observe(this@AcceptFriendsRequestActivity){ state->
                when(state){
                    is UiState.Loading->{dialog.show()}
                    is UiState.Failure->{dialog.dismiss()
                        Log.e("TAG", "initUi: "+state.error, )}
                    is UiState.Success->{dialog.dismiss()
                        Log.d("TAG", "initList() called with: state = " + state.data)
                        inComingRequestAdapter.updateList(state.data.toMutableList())
                        if (state.data.isEmpty()){
                            incomingRequstNoItem=1
                            checNoItem()
                        }

                    }
                    else -> {}
                }

            }
            deleteFrinedsInComingRequest.observe(this@AcceptFriendsRequestActivity){state->
                when(state){
                    is UiState.Loading->{dialog.show()}
                    is UiState.Failure->{dialog.dismiss()
                        Log.e("TAG", "initUi: "+state.error, )}
                    is UiState.Success->{dialog.dismiss()
                        viewModel.getInComingList()

                    }
                    else -> {}
                }
            }
            acceptFriendsRequest.observe(this@AcceptFriendsRequestActivity){ state->
                when(state){
                    is UiState.Loading->{dialog.show()}
                    is UiState.Failure->{dialog.dismiss()
                        Log.e("TAG", "initUi: "+state.error, )}
                    is UiState.Success->{dialog.dismiss()
                        viewModel.getInComingList()

                    }
                    else -> {}
                }
            }
            outgoinList.observe(this@AcceptFriendsRequestActivity){state->
                when(state){
                    is UiState.Loading->{dialog.show()}
                    is UiState.Failure->{dialog.dismiss()
                        Log.e("TAG", "initUi: "+state.error, )}
                    is UiState.Success->{dialog.dismiss()
                        Log.d("TAG", "initList() called with: state = " + state.data)
                        outGoingRequestAdapter.updateList(state.data.toMutableList())
                        if (state.data.isEmpty()){
                            outGoingRequestNoItem=1
                            checNoItem()
                        }

                    }
                    else -> {}
                }
            }
            deleteFriendsOutGoingRequest.observe(this@AcceptFriendsRequestActivity){state->
                when(state){
                    is UiState.Loading->{dialog.show()
                        Log.d("TAG", "initList() called with: state = " + state)}
                    is UiState.Failure->{
                        dialog.dismiss()
                        TwoActionDialog(
                            this@AcceptFriendsRequestActivity,
                            getString(R.string.hata),
                            state.error.toString(),
                            getString(R.string.tamam)
                        ) {}.show()
                        Log.e("TAG", "initUi: "+state.error, )}
                    is UiState.Success->{dialog.dismiss()
                        viewModel.getOutGoingList()

                    }
                    else -> {}
                }
            }

        }
    }

    private fun checNoItem() {
        if (checkIdUnit=="0"&&incomingRequstNoItem==1){
            binding.incomingRequstNoItem.visibility=View.VISIBLE
        }
        if (checkIdUnit=="1"&&outGoingRequestNoItem==1){
            binding.outGoingRequestNoItem.visibility=View.VISIBLE

        }
    }

    private fun initUi() {
        viewModel.apply {
            getInComingList()
        dialog.show()
        getOutGoingList()
            dialog.show()
        }


        binding.recyclerViewOutGoingRequest.adapter=outGoingRequestAdapter
        outGoingRequestAdapter.onItemClick = {
            viewModel.deleteFriendsOutGoingRequest(it)
        }
        binding.recyclerViewIncomingRequest.adapter=inComingRequestAdapter
        inComingRequestAdapter.onItemClickAccept = {
            viewModel.acceptFriendsRequest(it)
            viewModel.deleteFrinedsInComingRequest(it)
            val message = getString(R.string.friend_request_accepted)
            NotificationUtils.sendNotifictions(it.notificationToken,message)


        }
        inComingRequestAdapter.onItemClickRed = {
            viewModel.deleteFrinedsInComingRequest(it)
            val message = getString(R.string.friend_request_declined)
            NotificationUtils.sendNotifictions(it.notificationToken,message)


        }

    }

    private fun setOnCLickListener() {
        binding.apply {
            bBack.setOnClickListener { finish() }
            watermarkDark.setOnClickListener {
                binding.incomingRequstNoItem.visibility=View.GONE
                if (this@AcceptFriendsRequestActivity.outGoingRequestNoItem==1){
                    binding.outGoingRequestNoItem.visibility=View.VISIBLE
                    binding.incomingRequstNoItem.visibility=View.GONE

                }
                updateUIText(UpdateColor.COLORBLACK)
                recyclerViewOutGoingRequest.visibility= View.VISIBLE
                recyclerViewIncomingRequest.visibility= View.GONE
                if (checkIdUnit=="1"){
                    viewDark.animate()
                        .translationX(0f)
                        .setDuration(250)
                        .start()
                }
                if (checkIdUnit=="0"){
                    viewLight.animate()
                        .translationX(viewLight.width.toFloat())
                        .setDuration(250)
                        .start()
                }
            }
            watermarkLight.setOnClickListener {
                binding.outGoingRequestNoItem.visibility=View.GONE
                if (checkIdUnit=="0"){
                    viewLight.animate()
                        .translationX(0f)
                        .setDuration(250)
                        .start()
                }
                if (checkIdUnit=="1"){
                    viewDark.animate()
                        .translationX(-viewDark.width.toFloat())
                        .setDuration(250)
                        .start()
                }
                updateUIText(UpdateColor.COLORLIGHT)
                recyclerViewIncomingRequest.visibility= View.VISIBLE
                recyclerViewOutGoingRequest.visibility= View.GONE
                if (this@AcceptFriendsRequestActivity.incomingRequstNoItem==1){
                    binding.incomingRequstNoItem.visibility=View.VISIBLE
                    binding.outGoingRequestNoItem.visibility=View.GONE

                }
            }
        }
    }

    // "0" opens the incoming requests tab, "1" the outgoing requests tab
    private fun checkId() {
        checkIdUnit = intent.getStringExtra("checkId").toString()
        if (checkIdUnit=="0"){
            binding.viewLight.background=ContextCompat.getDrawable(this, R.drawable.drawable_black)
            binding.viewLight.backgroundTintList = ColorStateList .valueOf(Color.parseColor("#FFFFFF"))
            updateUIText(UpdateColor.COLORLIGHT)
            binding.recyclerViewIncomingRequest.visibility= View.VISIBLE
        }
        if (checkIdUnit=="1"){
            binding.viewDark.background=ContextCompat.getDrawable(this, R.drawable.drawable_black)
            binding.recyclerViewOutGoingRequest.visibility= View.VISIBLE
            binding.viewDark.backgroundTintList = ColorStateList .valueOf(Color.parseColor("#FFFFFF"))
            updateUIText(UpdateColor.COLORBLACK)
        }
    }

    private fun updateUIText(nextColor: UpdateColor) {
        currentStateColor=nextColor

        when (nextColor) {
            UpdateColor.COLORBLACK -> {
                binding.watermarkLight.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.white2
                ))
                binding.watermarkDark.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.black
                ))

            }
            UpdateColor.COLORLIGHT -> {
                binding.watermarkLight.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.black
                ))
                binding.watermarkDark.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.white2
                ))

            }
        }
    }

    fun launch(context: Context, checkId:String){
        val intent = Intent(context, AcceptFriendsRequestActivity::class.java)
        intent.apply {
            putExtra("checkId", checkId)
            context.startActivity(this)
        }

    }

    enum class UpdateColor{
        COLORLIGHT,COLORBLACK
    }
}
