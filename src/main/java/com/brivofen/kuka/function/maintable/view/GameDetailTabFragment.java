package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivofen.kuka.databinding.FragmentGamedetailTabBinding;

/**
 * One tab of a game's detail page: shows a single block of text (the introduction or the common
 * problems) handed over when the tab is created.
 */
public class GameDetailTabFragment extends Fragment {

    public GameDetailTabFragment() {
    }

    /** The text is kept in the arguments, so a tab that the system recreates shows it again. */
    public GameDetailTabFragment(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGamedetailTabBinding binding = FragmentGamedetailTabBinding.inflate(inflater, container, false);
        binding.tvText.setText(requireArguments().getString("text"));
        return binding.getRoot();
    }
}
