/*
 * Turns a slash-separated "path" argument into a scrolling list of topic entries. Each entry pairs
 * a display title with the location of an HTML page under that same path. onCreateView supplies
 * the card-list layout. onViewCreated then splits the path into a subject and a chapter key, picks
 * a hard-coded chapter table, stores it in topics, and hands that array to a TopicAdapter on the
 * layout's RecyclerView. When no subject or chapter matches, a debug line is logged, and unless
 * topics already held an array, the list gets no adapter.
 */
package com.garnero.medical_surgical_nursing.ui.topics;

import app.adapter.TopicAdapter;

import model.Topic;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

/**
 * Everything it shows comes from the arguments bundle, so an instance needs a "path" string
 * argument before its view is created.
 */
public class TopicsFragment extends Fragment {
    /**
     * Stays null until a chapter case in onViewCreated assigns it. onViewCreated then reads it to
     * decide whether to build the list.
     */
    public Topic[] topics;

    /**
     * The framework can recreate a fragment through this constructor when restoring state, and it
     * restores the arguments bundle with it. That is why the path is read from arguments in
     * onViewCreated rather than passed in here.
     */
    public TopicsFragment() {
        // Required empty public constructor
    }
    /**
     * Only inflates the layout. All population happens in onViewCreated, which receives the view
     * returned here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing container still lets the layout root resolve its layout
        // parameters against it.
        return inflater.inflate(R.layout.fragment_recycler_card, container, false);
    }

    /**
     * Runs after onCreateView has returned the inflated layout, so view already contains the
     * recycler_view child looked up at the end.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Precondition: the arguments bundle must exist and hold a "path" string. A missing bundle
        // throws NullPointerException here, and a missing key makes relativeUri null, so the next
        // line throws.
        String relativeUri = getArguments().getString("path");
        // The subject is everything before the first '/', so "os/ch3" gives "os". A path with no
        // '/' makes indexOf return -1, and substring(0, -1) throws
        // StringIndexOutOfBoundsException. This includes the empty string.
        String Subject = relativeUri.substring(0, relativeUri.indexOf('/'));

        // String switch matching is exact and case-sensitive, so only the subjects "os" and "os2"
        // produce topics.
        switch (Subject){
            case "os":
                // Appending '/' turns relativeUri into a directory prefix, so page names can be
                // concatenated straight onto it: "os/ch3" becomes "os/ch3/". A path that already
                // ends in '/' becomes "os/ch3//", whose key "ch3//" matches no case.
                relativeUri += '/';
                // Takes everything after the first '/', so only one level below the subject is
                // expected. For example, "os/ch3/" gives "ch3/", while "os/x/ch3" would give
                // "x/ch3/" and reach the default.
                String reqTopic = relativeUri.substring(relativeUri.indexOf('/') + 1);
                // Each matching case replaces topics with a fresh array. The trailing commas in
                // some of the initializers below are legal Java and add no element.
                switch (reqTopic) {
                    // Chapter 1 pages are named os1.html through os6.html with no chapter digit,
                    // unlike the later chapters.
                    case "ch1/":
                        topics = new Topic[]{
                                new Topic("What is operating system?", relativeUri + "os1.html"),
                                new Topic("Types of operating system", relativeUri + "os2.html"),
                                new Topic("Services of operating system", relativeUri + "os3.html"),
                                new Topic("What is System Call?", relativeUri + "os4.html"),
                                new Topic("Kernel", relativeUri + "os5.html"),
                                new Topic("Operating System Structure", relativeUri + "os6.html")
                        };
                        break;
                    // From here on, page names are "os" + chapter number + item index, so the
                    // fifth chapter 2 page resolves as "os/ch2/os25.html".
                    case "ch2/":
                        topics = new Topic[]{
                                new Topic("Introduction of process", relativeUri + "os21.html"),
                                new Topic("Process scheduling and scheduling queues", relativeUri + "os22.html"),
                                new Topic("Process Scheduler", relativeUri + "os23.html"),
                                new Topic("Operation on process", relativeUri + "os24.html"),
                                new Topic("The Fork() System Call", relativeUri + "os25.html"),
                                new Topic("Independent processes and cooperating processes", relativeUri + "os26.html"),
                                new Topic("Inter process communication (IPC)", relativeUri + "os27.html")
                        };
                        break;
                    case "ch3/":
                        topics = new Topic[]{
                                new Topic("What is Thread?", relativeUri + "os31.html"),
                                new Topic("Benefits of Multithreading", relativeUri + "os32.html"),
                                new Topic("Process VS Thread", relativeUri + "os33.html"),
                                new Topic("User level thread VS Kernel level thread", relativeUri + "os34.html"),
                                new Topic("Difference b/w User level thread VS Kernel level thread", relativeUri + "os35.html"),
                                new Topic("Thread models", relativeUri + "os36.html"),
                                new Topic("Thread issues", relativeUri + "os37.html")
                        };
                        break;
                    // The tenth entry is "os410.html", the chapter digit followed by index 10.
                    // File names are therefore not fixed width.
                    case "ch4/":
                        topics = new Topic[]{
                                new Topic("What is CPU scheduling?", relativeUri + "os41.html"),
                                new Topic("Scheduling criteria and time terms of scheduling algorithm", relativeUri + "os42.html"),
                                new Topic("Scheduling Algorithms", relativeUri + "os43.html"),
                                new Topic("Shortest Job First (SJF)", relativeUri + "os44.html"),
                                new Topic("Shortest Remaining Time First (SRTF)", relativeUri + "os45.html"),
                                new Topic("Priority Scheduling Algorithm", relativeUri + "os46.html"),
                                new Topic("Round Robin Scheduling", relativeUri + "os47.html"),
                                new Topic("Multilevel Queue Scheduling", relativeUri + "os48.html"),
                                new Topic("Highest Response Ratio Next (HRRN)", relativeUri + "os49.html"),
                                new Topic("Starvation and Aging", relativeUri + "os410.html"),
                        };
                        break;
                    case "ch5/":
                        topics = new Topic[]{
                                new Topic("Process Synchronization", relativeUri + "os51.html"),
                                new Topic("Synchronization Hardware", relativeUri + "os52.html"),
                                new Topic("Mutex Locks: Process Synchronization Tool", relativeUri + "os53.html"),
                                new Topic("Semaphores: Process Synchronization Tool", relativeUri + "os54.html"),
                                new Topic("Mutex VS Semaphore", relativeUri + "os55.html"),
                                new Topic("Classic Problems of Synchronization", relativeUri + "os56.html"),
                                new Topic("General Questions: Semaphore & Mutex", relativeUri + "os57.html"),
                        };
                        break;
                    case "ch6/":
                        topics = new Topic[]{
                                new Topic("Deadlock", relativeUri + "os61.html"),
                                new Topic("Resource Allocation Graph (RAG)", relativeUri + "os62.html"),
                                new Topic("Methods for Handling Deadlocks", relativeUri + "os63.html"),
                                new Topic("Bankers Algorithm", relativeUri + "os64.html"),
                                new Topic("Deadlock Detection", relativeUri + "os65.html"),
                        };
                        break;
                    case "ch7/":
                        topics = new Topic[]{
                                new Topic("Introduction to Memory Management", relativeUri + "os71.html"),
                                new Topic("Logical- Versus Physical-Address Space", relativeUri + "os72.html"),
                                new Topic("Swapping", relativeUri + "os73.html"),
                                new Topic("Contiguous Memory Allocation", relativeUri + "os74.html"),
                                new Topic("Fragmentation", relativeUri + "os75.html"),
                                new Topic("Segmentation", relativeUri + "os76.html"),
                                new Topic("Paging", relativeUri + "os77.html"),
                                new Topic("Multi-Level Paging", relativeUri + "os78.html"),
                        };
                        break;
                    case "ch8/":
                        topics = new Topic[]{
                                new Topic("Virtual Memory", relativeUri + "os81.html"),
                                new Topic("Demand Paging", relativeUri + "os82.html"),
                                new Topic("Comparison of different memory management techniques", relativeUri + "os83.html"),
                                new Topic("Page Replacement Algorithms", relativeUri + "os84.html"),
                                new Topic("Optimal Replacement Algorithm", relativeUri + "os85.html"),
                                new Topic("Least Recently Used", relativeUri + "os86.html"),
                                new Topic("Frame allocation", relativeUri + "os87.html"),
                        };
                        break;
                    // Both entries carry the same title, so only the file name, os91.html or
                    // os92.html, tells them apart.
                    case "ch9/":
                        topics = new Topic[] {
                                new Topic("Directory Structures", relativeUri + "os91.html"),
                                new Topic("Directory Structures", relativeUri + "os92.html"),
                        };
                        break;
                    // From chapter 10 the chapter number has two digits: "os101.html" is chapter
                    // 10 item 1, and "os111.html" is chapter 11 item 1.
                    case "ch10/":
                        topics = new Topic[] {
                                new Topic("Input Output System", relativeUri + "os101.html"),
                                new Topic("Disk Interleaving", relativeUri + "os102.html"),
                                new Topic("Disk Scheduling Algorithm", relativeUri + "os103.html"),
                                new Topic("Examples of Disk Scheduling Algorithms", relativeUri + "os104.html"),
                        };
                        break;
                    case "ch11/":
                        topics = new Topic[] {
                                new Topic("Computer Security", relativeUri + "os111.html"),
                                new Topic("Authentication", relativeUri + "os112.html"),
                                new Topic("One Time passwords", relativeUri + "os113.html"),
                                new Topic("Program Threats", relativeUri + "os114.html"),
                                new Topic("System Threats", relativeUri + "os115.html"),
                                new Topic("Computer Security Classifications", relativeUri + "os116.html"),
                        };
                        break;
                    case "ch12/":
                        topics = new Topic[] {
                                new Topic("Introduction to Linux", relativeUri + "os121.html"),
                                new Topic("Shell", relativeUri + "os122.html"),
                                new Topic("Linux Basic Commands", relativeUri + "os123.html"),
                                new Topic("DOS : Internal Commands", relativeUri + "os124.html"),
                                new Topic("DOS :External commands", relativeUri + "os125.html"),
                        };
                        break;
                    // An unknown chapter under "os" assigns nothing, so topics keeps its prior
                    // value, normally null, and the list setup below is skipped.
                    default:Log.d("TopicsFragment", "No matching sub-topics!");
                }
                // Without this break, control would fall through into the "os2" branch. That
                // branch would append a second '/' to relativeUri and then fail to match "ch3//"
                // or any other key.
                break;
            // Same chapter tables as "os", but built on this subject's prefix, so chapter 1's
            // first page resolves as "os2/ch1/os1.html". Editing one table does not change the
            // other.
            case "os2":
                relativeUri += '/';
                // Same key extraction as in the "os" branch. A new name is needed because locals
                // declared in one case stay in scope for the whole switch block, so redeclaring
                // reqTopic would not compile.
                String reqTopic2 = relativeUri.substring(relativeUri.indexOf('/') + 1);
                switch (reqTopic2) {
                    case "ch1/":
                        topics = new Topic[]{
                                new Topic("What is operating system?", relativeUri + "os1.html"),
                                new Topic("Types of operating system", relativeUri + "os2.html"),
                                new Topic("Services of operating system", relativeUri + "os3.html"),
                                new Topic("What is System Call?", relativeUri + "os4.html"),
                                new Topic("Kernel", relativeUri + "os5.html"),
                                new Topic("Operating System Structure", relativeUri + "os6.html")
                        };
                        break;
                    case "ch2/":
                        topics = new Topic[]{
                                new Topic("Introduction of process", relativeUri + "os21.html"),
                                new Topic("Process scheduling and scheduling queues", relativeUri + "os22.html"),
                                new Topic("Process Scheduler", relativeUri + "os23.html"),
                                new Topic("Operation on process", relativeUri + "os24.html"),
                                new Topic("The Fork() System Call", relativeUri + "os25.html"),
                                new Topic("Independent processes and cooperating processes", relativeUri + "os26.html"),
                                new Topic("Inter process communication (IPC)", relativeUri + "os27.html")
                        };
                        break;
                    case "ch3/":
                        topics = new Topic[]{
                                new Topic("What is Thread?", relativeUri + "os31.html"),
                                new Topic("Benefits of Multithreading", relativeUri + "os32.html"),
                                new Topic("Process VS Thread", relativeUri + "os33.html"),
                                new Topic("User level thread VS Kernel level thread", relativeUri + "os34.html"),
                                new Topic("Difference b/w User level thread VS Kernel level thread", relativeUri + "os35.html"),
                                new Topic("Thread models", relativeUri + "os36.html"),
                                new Topic("Thread issues", relativeUri + "os37.html")
                        };
                        break;
                    case "ch4/":
                        topics = new Topic[]{
                                new Topic("What is CPU scheduling?", relativeUri + "os41.html"),
                                new Topic("Scheduling criteria and time terms of scheduling algorithm", relativeUri + "os42.html"),
                                new Topic("Scheduling Algorithms", relativeUri + "os43.html"),
                                new Topic("Shortest Job First (SJF)", relativeUri + "os44.html"),
                                new Topic("Shortest Remaining Time First (SRTF)", relativeUri + "os45.html"),
                                new Topic("Priority Scheduling Algorithm", relativeUri + "os46.html"),
                                new Topic("Round Robin Scheduling", relativeUri + "os47.html"),
                                new Topic("Multilevel Queue Scheduling", relativeUri + "os48.html"),
                                new Topic("Highest Response Ratio Next (HRRN)", relativeUri + "os49.html"),
                                new Topic("Starvation and Aging", relativeUri + "os410.html"),
                        };
                        break;
                    case "ch5/":
                        topics = new Topic[]{
                                new Topic("Process Synchronization", relativeUri + "os51.html"),
                                new Topic("Synchronization Hardware", relativeUri + "os52.html"),
                                new Topic("Mutex Locks: Process Synchronization Tool", relativeUri + "os53.html"),
                                new Topic("Semaphores: Process Synchronization Tool", relativeUri + "os54.html"),
                                new Topic("Mutex VS Semaphore", relativeUri + "os55.html"),
                                new Topic("Classic Problems of Synchronization", relativeUri + "os56.html"),
                                new Topic("General Questions: Semaphore & Mutex", relativeUri + "os57.html"),
                        };
                        break;
                    case "ch6/":
                        topics = new Topic[]{
                                new Topic("Deadlock", relativeUri + "os61.html"),
                                new Topic("Resource Allocation Graph (RAG)", relativeUri + "os62.html"),
                                new Topic("Methods for Handling Deadlocks", relativeUri + "os63.html"),
                                new Topic("Bankers Algorithm", relativeUri + "os64.html"),
                                new Topic("Deadlock Detection", relativeUri + "os65.html"),
                        };
                        break;
                    case "ch7/":
                        topics = new Topic[]{
                                new Topic("Introduction to Memory Management", relativeUri + "os71.html"),
                                new Topic("Logical- Versus Physical-Address Space", relativeUri + "os72.html"),
                                new Topic("Swapping", relativeUri + "os73.html"),
                                new Topic("Contiguous Memory Allocation", relativeUri + "os74.html"),
                                new Topic("Fragmentation", relativeUri + "os75.html"),
                                new Topic("Segmentation", relativeUri + "os76.html"),
                                new Topic("Paging", relativeUri + "os77.html"),
                                new Topic("Multi-Level Paging", relativeUri + "os78.html"),
                        };
                        break;
                    case "ch8/":
                        topics = new Topic[]{
                                new Topic("Virtual Memory", relativeUri + "os81.html"),
                                new Topic("Demand Paging", relativeUri + "os82.html"),
                                new Topic("Comparison of different memory management techniques", relativeUri + "os83.html"),
                                new Topic("Page Replacement Algorithms", relativeUri + "os84.html"),
                                new Topic("Optimal Replacement Algorithm", relativeUri + "os85.html"),
                                new Topic("Least Recently Used", relativeUri + "os86.html"),
                                new Topic("Frame allocation", relativeUri + "os87.html"),
                        };
                        break;
                    case "ch9/":
                        topics = new Topic[] {
                                new Topic("Directory Structures", relativeUri + "os91.html"),
                                new Topic("Directory Structures", relativeUri + "os92.html"),
                        };
                        break;
                    case "ch10/":
                        topics = new Topic[] {
                                new Topic("Input Output System", relativeUri + "os101.html"),
                                new Topic("Disk Interleaving", relativeUri + "os102.html"),
                                new Topic("Disk Scheduling Algorithm", relativeUri + "os103.html"),
                                new Topic("Examples of Disk Scheduling Algorithms", relativeUri + "os104.html"),
                        };
                        break;
                    case "ch11/":
                        topics = new Topic[] {
                                new Topic("Computer Security", relativeUri + "os111.html"),
                                new Topic("Authentication", relativeUri + "os112.html"),
                                new Topic("One Time passwords", relativeUri + "os113.html"),
                                new Topic("Program Threats", relativeUri + "os114.html"),
                                new Topic("System Threats", relativeUri + "os115.html"),
                                new Topic("Computer Security Classifications", relativeUri + "os116.html"),
                        };
                        break;
                    case "ch12/":
                        topics = new Topic[] {
                                new Topic("Introduction to Linux", relativeUri + "os121.html"),
                                new Topic("Shell", relativeUri + "os122.html"),
                                new Topic("Linux Basic Commands", relativeUri + "os123.html"),
                                new Topic("DOS : Internal Commands", relativeUri + "os124.html"),
                                new Topic("DOS :External commands", relativeUri + "os125.html"),
                        };
                        break;
                    // Same outcome as the "os" default: nothing is assigned, and topics keeps
                    // whatever it held before.
                    default:Log.d("TopicsFragment", "No matching sub-topics!");
                }
                break;
            // Reached for any other subject. This includes a path that starts with '/', where the
            // subject is the empty string.
            default:
                Log.d("TopicsFragment", "No matching topics!");
        }

        // This null check is the only guard for an unmatched path. Because topics is public and no
        // branch resets it, an array assigned before this callback is still shown when no case
        // matched.
        if (topics != null){
            // The inflated layout must define recycler_view. Otherwise findViewById returns null
            // and the calls below throw NullPointerException.
            RecyclerView reqRecyclerView = view.findViewById(R.id.recycler_view);
            TopicAdapter topicAdapter = new TopicAdapter();
            // The adapter gets the same array reference, not a copy. Later changes to its elements
            // are seen by both, but assigning a new array to topics afterwards does not reach the
            // adapter.
            topicAdapter.items = topics;
            // The adapter is set before the layout manager, but both happen in the same call
            // before any layout pass. RecyclerView lays out no children until it has a
            // LayoutManager.
            reqRecyclerView.setAdapter(topicAdapter);
            // A vertical LinearLayoutManager stacks the cards in one column. getContext() returns
            // the host here because the fragment stays attached while its view exists.
            reqRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }
}
